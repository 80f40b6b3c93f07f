package pelvedor.happynewyear.saalmubarak.videomaker;

import androidx.appcompat.app.AppCompatActivity;

public class ThirdActivity extends AppCompatActivity {
}
