package pelvedor.happynewyear.saalmubarak.videomaker;

import androidx.appcompat.app.AppCompatActivity;

public class MyVideo_MusicActivity extends AppCompatActivity {
}
