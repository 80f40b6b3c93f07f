/*
 * Keeps the picked photo as a decoded bitmap in the photo field and the frame as Picasso's
 * drawable in img_frame; Save needs both before it draws them together. The gallery pick arrives
 * in onActivityResult, which decodes the content Uri and shows it. saveFrame sizes the output by
 * the frame bitmap, stretches the photo under it, and passes the result to saveAndShare with the
 * photo-frame folder.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import pelvedor.happynewyear.saalmubarak.videomaker.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;

/**
 * Photo frame editor: the frame full_png[data] lies over a photo picked from the gallery; Save
 * writes both as one PNG into the photo-frame folder and opens the share screen.
 */
public class ThirdActivity extends AppCompatActivity {
    private static final int REQUEST_CODE_GALLERY = 1;

    ImageView img_photo, img_frame;
    LinearLayout lin_gallery, lin_save;
    Bitmap photo;
    int data;
    int frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_activity);

        // Index into UtillConstant.full_png; 0 when the extra is missing.
        data = getIntent().getIntExtra("data", 0);
        frame = getIntent().getIntExtra("frame", 101);

        img_photo = findViewById(R.id.img_photo);
        img_frame = findViewById(R.id.img_frame);
        lin_gallery = findViewById(R.id.lin_gallery);
        lin_save = findViewById(R.id.lin_save);

        Picasso.get().load(UtillConstant.full_png[data]).into(img_frame);

        lin_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK on the MediaStore images Uri returns a content Uri, which
                // onActivityResult reads back.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, REQUEST_CODE_GALLERY);
            }
        });

        lin_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photo == null) {
                    Toast.makeText(ThirdActivity.this, "Please choose a photo first", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Picasso loads the frame asynchronously, and until it arrives there is no size to
                // draw into.
                if (img_frame.getDrawable() == null) {
                    Toast.makeText(ThirdActivity.this, "Please wait, the frame is loading", Toast.LENGTH_SHORT).show();
                    return;
                }
                saveFrame();
            }
        });
    }

    /**
     * Draws the photo, scaled to fill the frame, and the frame over it into one bitmap of the
     * frame's size, then saves and shares it.
     */
    private void saveFrame() {
        Bitmap frameBitmap = ((BitmapDrawable) img_frame.getDrawable()).getBitmap();
        // ARGB_8888 keeps the frame's transparent areas, where the photo shows through once the
        // frame is drawn on top.
        Bitmap result = Bitmap.createBitmap(frameBitmap.getWidth(), frameBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // A null source Rect takes the whole photo and scales it to the destination, ignoring
        // aspect. A 400x300 photo in a 600x600 frame stretches 1.5x across and 2x down.
        canvas.drawBitmap(photo, null, new Rect(0, 0, result.getWidth(), result.getHeight()), null);
        // Drawn second, so the frame covers the photo.
        canvas.drawBitmap(frameBitmap, 0, 0, null);

        try {
            Share_Frame_Activity.saveAndShare(this, result, FileUtil.getBirthdayPhotoFrame(), "Christmas_Frame");
        } catch (IOException e) {
            Toast.makeText(this, "Could not save the photo", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_GALLERY && resultCode == RESULT_OK) {
            try {
                // The pick is read through the ContentResolver because the result is a content
                // Uri, not a file path.
                InputStream inputStream = getContentResolver().openInputStream(data.getData());
                // decodeStream returns null for data it cannot decode. photo then stays null, and
                // Save keeps asking for a photo.
                photo = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                img_photo.setImageBitmap(photo);
            } catch (Exception e) {
                // When the Uri cannot be opened, a toast is shown and the previous photo stays.
                Toast.makeText(this, "Could not open the photo", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
