package pelvedor.happynewyear.saalmubarak.videomaker;

import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class PelveDor_ColorsView extends AppCompatActivity {
    public static ImageView mDagImage;
}
