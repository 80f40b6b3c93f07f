/*
 * Follows a gallery photo from the home screen's advance-frame tile through cropping, the colour
 * editor and its background chooser to a saved file on the share screen, and checks the crop and
 * the back keys on their own. The screens hand work on through intent extras: the crop gets
 * "select_type" and "image-path", writes its square into the cache directory and passes that path
 * on to the editor as "image-path". The chooser's pick shows up in the static
 * PelveDor_ColorsView.mDagImage view, which the test polls.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import device.Phone;
import pelvedor.happynewyear.saalmubarak.videomaker.util.FileUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoOnBackgroundTest {
    @Before
    public void setUp() {
        Phone.setUp();
    }

    @Test
    public void photoOnChosenBackgroundIsSavedAndShared() throws Exception {
        PelveDor_FirstActivity home = Screens.home();
        home.findViewById(R.id.lin_advance_frame).performClick();
        Uri beach = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0);
        // The first argument is home's pending gallery request; answering it with a media-store
        // URI of id 0 acts as the user's choice.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(beach));

        CropImageActivity crop = Screens.next(home, CropImageActivity.class);
        assertEquals("BG_Editor", crop.getIntent().getStringExtra("select_type"));
        crop.findViewById(R.id.lin_done).performClick();
        // Done both starts the editor and finishes the crop screen.
        assertTrue(crop.isFinishing());

        PelveDor_ColorsView editor = Screens.next(crop, PelveDor_ColorsView.class);
        String cropPath = editor.getIntent().getStringExtra("image-path");
        assertTrue(cropPath.startsWith(crop.getCacheDir().getPath()));
        Bitmap square = BitmapFactory.decodeFile(cropPath);
        assertEquals(300, square.getWidth());
        assertEquals(300, square.getHeight());

        editor.findViewById(R.id.lin_background).performClick();
        final PelveDor_MybgActivity chooser = Screens.next(editor, PelveDor_MybgActivity.class);
        assertEquals(2, chooser.getIntent().getIntExtra("EXTRA_SESSION_ID", 0));
        GridView grid = chooser.findViewById(R.id.photoList);
        assertEquals(UtillConstant.BG_Thumb.length, grid.getCount());
        // The grid's items are the BG_Thumb entries in array order, so position 3 is BG_Thumb[3].
        assertEquals(UtillConstant.BG_Thumb[3], grid.getAdapter().getItem(3));
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        // Waits both for the editor's background view to get a drawable and for the chooser to
        // finish after the click.
        Screens.waitFor(() -> PelveDor_ColorsView.mDagImage.getDrawable() != null && chooser.isFinishing());

        editor.findViewById(R.id.lin_save).performClick();
        Share_Frame_Activity shareScreen = Screens.next(editor, Share_Frame_Activity.class);
        assertNotNull(((ImageView) shareScreen.findViewById(R.id.imgView_back_image)).getDrawable());
        Intent share = shareScreen.getIntent();
        assertFalse(share.getBooleanExtra("Filer_Image", true));
        assertEquals("Christmas_Frame", share.getStringExtra("type_frame"));
        Bitmap saved = BitmapFactory.decodeFile(new File(FileUtil.getBirthdayPhotoFrame(), share.getStringExtra("name")).getPath());
        Bitmap background = BitmapFactory.decodeFile(Uri.parse(UtillConstant.BG_Full[3]).getPath());
        // The saved corner pixel matches the background's corner and its centre matches the crop's
        // centre, (150, 150) of the 300-pixel square, so the photo sits in the middle over the
        // chosen background.
        assertEquals(background.getPixel(0, 0), saved.getPixel(0, 0));
        assertEquals(square.getPixel(150, 150), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    /** Crops the picture in the file and returns what the editor is given. */
    private Bitmap crop(File picture) {
        // Builds the crop screen straight from an intent with the file's path and BG_Editor,
        // skipping home and the gallery.
        Intent intent = new Intent().putExtra("image-path", picture.getPath()).putExtra("select_type", "BG_Editor");
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        crop.findViewById(R.id.lin_done).performClick();
        Intent editor = shadowOf(crop).getNextStartedActivity();
        return BitmapFactory.decodeFile(editor.getStringExtra("image-path"));
    }

    @Test
    public void cropKeepsTheCentredSquare() throws Exception {
        Bitmap tree = crop(new File("stubs/gallery/Camera/tree.jpg"));
        assertEquals(300, tree.getWidth());
        assertEquals(300, tree.getHeight());

        // a wide picture of three stripes: red, green, blue; only the green one is left
        int[] pixels = new int[90 * 30];
        for (int i = 0; i < pixels.length; i++) {
            // i % 90 is the column in a 90-wide row and / 30 picks the stripe: for i = 45, 45 / 30
            // = 1 gives green, and i = 135 is column 45 of row 1, green again.
            pixels[i] = new int[]{0xFFFF0000, 0xFF00FF00, 0xFF0000FF}[i % 90 / 30];
        }
        File striped = File.createTempFile("striped", ".png");
        FileOutputStream out = new FileOutputStream(striped);
        Bitmap.createBitmap(pixels, 90, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Bitmap square = crop(striped);
        // The 90 by 30 picture yields a 30-pixel square, so the side follows the shorter edge
        // rather than always being 300; centred, it spans columns 30 to 59, the green stripe.
        assertEquals(30, square.getWidth());
        assertEquals(0xFF00FF00, square.getPixel(0, 0));
        assertEquals(0xFF00FF00, square.getPixel(29, 29));
    }

    @Test
    public void backKeyClosesTheBackgroundChooser() {
        Intent intent = new Intent().putExtra("EXTRA_SESSION_ID", 2);
        PelveDor_MybgActivity chooser = Robolectric.buildActivity(PelveDor_MybgActivity.class, intent).setup().get();
        chooser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // A full press, down then up, is dispatched, as a real back key would send.
        chooser.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void backFinishesCancelled() {
        Intent intent = new Intent().putExtra("image-path", "stubs/gallery/Camera/tree.jpg");
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        crop.findViewById(R.id.lin_back).performClick();
        assertTrue(crop.isFinishing());
        // Back on the crop screen finishes it with RESULT_CANCELED, so the caller gets no crop.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }
}
