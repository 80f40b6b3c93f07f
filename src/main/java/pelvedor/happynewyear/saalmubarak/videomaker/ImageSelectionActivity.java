package pelvedor.happynewyear.saalmubarak.videomaker;

import androidx.appcompat.app.AppCompatActivity;

public class ImageSelectionActivity extends AppCompatActivity {
}
