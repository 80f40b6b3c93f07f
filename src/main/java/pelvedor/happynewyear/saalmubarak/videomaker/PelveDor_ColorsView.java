/*
 * Decodes the cropped photo from its path and shows it. The background view is published through
 * the static mDagImage so another screen can set its picture. The Background button opens
 * PelveDor_MybgActivity with session 2. Save refuses until mDagImage holds a drawable, then builds
 * the composite and hands it to saveAndShare with the photo-frame folder.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import pelvedor.happynewyear.saalmubarak.videomaker.util.FileUtil;

import java.io.IOException;

/**
 * The background editor: the cropped photo ("image-path") over the background mDagImage, which
 * the background chooser fills; Save writes both into one PNG and opens the share screen.
 */
public class PelveDor_ColorsView extends AppCompatActivity {
    /**
     * Static and reassigned in each onCreate, so it refers to the view of the most recently
     * created editor.
     */
    public static ImageView mDagImage;
    ImageView img_photo;
    LinearLayout lin_background, lin_save;
    Bitmap photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colors_view);

        mDagImage = findViewById(R.id.img_background);
        img_photo = findViewById(R.id.img_photo);
        lin_background = findViewById(R.id.lin_background);
        lin_save = findViewById(R.id.lin_save);

        photo = BitmapFactory.decodeFile(getIntent().getStringExtra("image-path"));
        img_photo.setImageBitmap(photo);

        lin_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PelveDor_ColorsView.this, PelveDor_MybgActivity.class);
                // 2 is the session number for which MybgAdapter lists the BG_Thumb thumbnails.
                i.putExtra("EXTRA_SESSION_ID", 2);
                startActivity(i);
            }
        });

        lin_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // composite() takes its size from the background bitmap, so there is nothing to
                // draw into until one is set.
                if (mDagImage.getDrawable() == null) {
                    Toast.makeText(PelveDor_ColorsView.this, "Choose a background first", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    Share_Frame_Activity.saveAndShare(PelveDor_ColorsView.this, composite(), FileUtil.getBirthdayPhotoFrame(), "Christmas_Frame");
                } catch (IOException e) {
                    // A failed save is only logged; no toast is shown and the screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Draws the background at its own size and the photo over its middle, half as wide as the
     * background's shorter side.
     */
    private Bitmap composite() {
        Bitmap background = ((BitmapDrawable) mDagImage.getDrawable()).getBitmap();
        int w = background.getWidth();
        int h = background.getHeight();
        // A 1080x1920 background gives a 540x540 photo drawn at (270, 690).
        int side = Math.min(w, h) / 2;
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(background, 0, 0, null);
        // The photo is scaled into a square whatever its aspect. The crop screen already hands
        // over a square, so nothing is distorted on that path.
        canvas.drawBitmap(Bitmap.createScaledBitmap(photo, side, side, true), (w - side) / 2, (h - side) / 2, null);
        return result;
    }
}
