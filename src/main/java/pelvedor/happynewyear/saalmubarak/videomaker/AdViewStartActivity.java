/*
 * Shows the start layout and, when its Start button is tapped, opens PelveDor_FirstActivity.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: its Start button opens the home screen.
 */
public class AdViewStartActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No finish() follows, so this screen stays on the back stack and Back from the
                // home screen returns here.
                startActivity(new Intent(AdViewStartActivity.this, PelveDor_FirstActivity.class));
            }
        });
    }
}
