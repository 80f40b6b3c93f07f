/*
 * Decodes the picture named by the "image-path" extra once, shows it, and keeps that bitmap in a
 * field for the Done handler to crop. Back reports RESULT_CANCELED and closes. Done writes the
 * centred square to a fixed cache file. When "select_type" is BG_Editor it then passes that file's
 * path on to the background editor. The screen closes after any successful write and stays open
 * when the write fails.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The crop screen: shows the picture at "image-path"; Done cuts its largest centred square into
 * the cache folder and, for "select_type" BG_Editor, opens the background editor with it.
 */
public class CropImageActivity extends AppCompatActivity {
    /**
     * The name is fixed, so each crop overwrites the previous one in the cache folder. The
     * background editor receives it by path.
     */
    static final String CROP_FILE_NAME = "crop_photo.png";
    ImageView img_crop;
    LinearLayout lin_back, lin_done;
    String imagePath, selectType;
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_image);

        img_crop = findViewById(R.id.img_crop);
        lin_back = findViewById(R.id.lin_back);
        lin_done = findViewById(R.id.lin_done);

        imagePath = getIntent().getStringExtra("image-path");
        selectType = getIntent().getStringExtra("select_type");
        // Decoded at full size. saveSquare cuts from this same bitmap, so the picture shown and
        // the one saved match.
        bitmap = BitmapFactory.decodeFile(imagePath);
        img_crop.setImageBitmap(bitmap);

        lin_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        lin_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File cropFile = new File(getCacheDir(), CROP_FILE_NAME);
                try {
                    saveSquare(cropFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    // On a failed write the screen stays open and nothing is launched.
                    return;
                }
                // The constant comes first, so a missing "select_type" extra compares false
                // instead of throwing. Any other type just closes the screen, with the square
                // already saved.
                if ("BG_Editor".equals(selectType)) {
                    Intent i = new Intent(CropImageActivity.this, PelveDor_ColorsView.class);
                    i.putExtra("image-path", cropFile.getPath());
                    startActivity(i);
                }
                finish();
            }
        });
    }

    /**
     * Writes the largest centred square of the picture as a PNG: 400x300 gives the 300x300 square
     * from x = 50.
     */
    private void saveSquare(File file) throws IOException {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Each offset is half the surplus on its axis. For a portrait 300x400 picture the square
        // starts at y = 50, and an odd surplus rounds down.
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        FileOutputStream out = new FileOutputStream(file);
        square.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
