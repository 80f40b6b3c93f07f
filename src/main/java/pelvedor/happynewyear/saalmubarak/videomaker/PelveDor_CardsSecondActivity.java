package pelvedor.happynewyear.saalmubarak.videomaker;

import androidx.appcompat.app.AppCompatActivity;

public class PelveDor_CardsSecondActivity extends AppCompatActivity {
}
