/*
 * Loads the card chosen by the "data" extra through Picasso. Save takes the bitmap currently shown
 * and passes it to Share_Frame_Activity.saveAndShare with the cards folder.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import pelvedor.happynewyear.saalmubarak.videomaker.util.FileUtil;

import java.io.IOException;

/**
 * Greeting card screen: shows the card card_png[data]; Save writes it into the cards folder and
 * opens the share screen.
 */
public class PelveDor_CardsSecondActivity extends AppCompatActivity {
    ImageView img_card;
    LinearLayout lin_save;
    int data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_second_activity);

        // Index into UtillConstant.card_png; 0 when the extra is missing.
        data = getIntent().getIntExtra("data", 0);

        img_card = findViewById(R.id.img_card);
        lin_save = findViewById(R.id.lin_save);

        Picasso.get().load(UtillConstant.card_png[data]).into(img_card);

        lin_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picasso loads asynchronously, so the drawable stays null until the card arrives.
                if (img_card.getDrawable() == null) {
                    Toast.makeText(PelveDor_CardsSecondActivity.this, "Please wait, the card is loading", Toast.LENGTH_SHORT).show();
                    return;
                }
                saveCard();
            }
        });
    }

    /** Writes the card into the cards folder and opens the share screen with it. */
    private void saveCard() {
        // The cast relies on Picasso's drawable being a BitmapDrawable.
        Bitmap card = ((BitmapDrawable) img_card.getDrawable()).getBitmap();
        try {
            // A failed write shows a toast and leaves the screen open.
            Share_Frame_Activity.saveAndShare(this, card, FileUtil.getBirthdayCards(), "Christmas_Cards");
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the card", Toast.LENGTH_SHORT).show();
        }
    }
}
