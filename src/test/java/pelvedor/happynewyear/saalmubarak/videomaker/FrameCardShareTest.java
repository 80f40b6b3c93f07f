/*
 * Drives the app with Robolectric from the launcher through a frame or card editor to the share
 * screen, checking the saved image file's size and pixels and what each share button starts. Every
 * step opens the screen from the intent the previous screen started, through the Screens helpers,
 * so each Screens.next must come right after the click that started that screen. shareCard is the
 * common route to a saved card for two of the tests, and tap lays out a grid before clicking one
 * of its items. Each test starts from the device state that Phone.setUp prepares.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import device.Phone;
import pelvedor.happynewyear.saalmubarak.videomaker.util.FileUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FrameCardShareTest {
    @Before
    public void setUp() {
        Phone.setUp();
    }

    /** Taps the grid item at the given position, as a user would. */
    private static void tap(Activity screen, int position) {
        GridView grid = screen.findViewById(R.id.gridEffects);
        // A GridView creates its child views only during layout, so without measure and layout
        // getChildAt would return null; the bare ints are read as MeasureSpecs with mode
        // UNSPECIFIED and sizes 1080 and 1920.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** Home → cards grid → card 2 → Save, returning the share screen. */
    private Share_Frame_Activity shareCard() throws Exception {
        PelveDor_FirstActivity home = Screens.home();
        home.findViewById(R.id.lin_diwali_cards).performClick();
        PelveDor_CardsFirstActivity cards = Screens.next(home, PelveDor_CardsFirstActivity.class);
        tap(cards, 2);
        PelveDor_CardsSecondActivity card = Screens.next(cards, PelveDor_CardsSecondActivity.class);
        ImageView image = card.findViewById(R.id.img_card);
        // The card image is filled in later by background work, so Save waits until it is shown.
        Screens.waitFor(() -> image.getDrawable() != null);
        card.findViewById(R.id.lin_save).performClick();
        return Screens.next(card, Share_Frame_Activity.class);
    }

    @Test
    public void framePhotoIsSavedAndShared() throws Exception {
        PelveDor_FirstActivity home = Screens.home();
        home.findViewById(R.id.lin_birthday_frame).performClick();
        PelveDor_SecondActivity frames = Screens.next(home, PelveDor_SecondActivity.class);
        tap(frames, 1);
        ThirdActivity editor = Screens.next(frames, ThirdActivity.class);
        // The editor learns which grid position was tapped through the "data" extra, here 1.
        assertEquals(1, editor.getIntent().getIntExtra("data", -1));
        assertEquals(101, editor.getIntent().getIntExtra("frame", -1));
        ImageView frameView = editor.findViewById(R.id.img_frame);
        Screens.waitFor(() -> frameView.getDrawable() != null);

        // Save before a photo is chosen: a toast, nothing written
        File folder = FileUtil.getBirthdayPhotoFrame();
        editor.findViewById(R.id.lin_save).performClick();
        assertEquals("Please choose a photo first", ShadowToast.getTextOfLatestToast());
        // list() would return null if the folder did not exist, so this also relies on the folder
        // already being there, and empty, before any save.
        assertEquals(0, folder.list().length);

        editor.findViewById(R.id.lin_gallery).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // A media-store image URI with id 0; receiveResult hands it back as the gallery's reply to
        // the pick request just started.
        Uri beach = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 0);
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(beach));
        ImageView photoView = editor.findViewById(R.id.img_photo);
        // The chosen photo is shown 400 pixels wide while the saved file below is 600, so saving
        // does not just copy the shown bitmap.
        assertEquals(400, ((BitmapDrawable) photoView.getDrawable()).getBitmap().getWidth());
        editor.findViewById(R.id.lin_save).performClick();

        Share_Frame_Activity share = Screens.next(editor, Share_Frame_Activity.class);
        String name = share.getIntent().getStringExtra("name");
        // The default passed is true, so this passes only if the extra was set to false.
        assertFalse(share.getIntent().getBooleanExtra("Filer_Image", true));
        assertEquals("Christmas_Frame", share.getIntent().getStringExtra("type_frame"));
        // The share screen gets only the file name; the test resolves it against the same folder
        // the editor saves into.
        Bitmap saved = BitmapFactory.decodeFile(new File(folder, name).getPath());
        Bitmap frame = BitmapFactory.decodeFile("stubs/assets/photo_frame/full_frame/2.png");
        assertEquals(600, saved.getWidth());
        assertEquals(600, saved.getHeight());
        // the frame's border; Robolectric's legacy canvas copies pixels without blending, so the
        // photo behind the frame's clear centre can't be checked here
        assertEquals(frame.getPixel(10, 10), saved.getPixel(10, 10));
        ImageView shown = share.findViewById(R.id.imgView_back_image);
        assertEquals(600, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void cardIsSavedAndShared() throws Exception {
        Share_Frame_Activity share = shareCard();
        String name = share.getIntent().getStringExtra("name");
        assertFalse(share.getIntent().getBooleanExtra("Filer_Image", true));
        assertEquals("Christmas_Cards", share.getIntent().getStringExtra("type_frame"));
        // The card is saved in the cards folder, not the frame folder, and comes out 600 by 800
        // rather than square.
        Bitmap saved = BitmapFactory.decodeFile(new File(FileUtil.getBirthdayCards(), name).getPath());
        assertEquals(600, saved.getWidth());
        assertEquals(800, saved.getHeight());
        ImageView shown = share.findViewById(R.id.imgView_back_image);
        assertNotNull(shown.getDrawable());
    }

    @Test
    public void shareScreenSendsToInstalledAppsOnlyWhenOnline() throws Exception {
        Share_Frame_Activity share = shareCard();
        File file = new File(FileUtil.getBirthdayCards(), share.getIntent().getStringExtra("name"));

        share.findViewById(R.id.lin_facebook).performClick();
        // No Facebook package is installed in this state, so its button only shows a toast.
        assertEquals("Facebook application is not installed.", ShadowToast.getTextOfLatestToast());

        // WhatsApp is made both installed and able to resolve an image/png ACTION_SEND to
        // ContactPicker; the component asserted below comes from this ResolveInfo.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        shadowOf(share.getPackageManager()).installPackage(whatsapp);
        ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.name = "com.whatsapp.ContactPicker";
        target.activityInfo.packageName = "com.whatsapp";
        target.activityInfo.applicationInfo = whatsapp.applicationInfo;
        shadowOf(share.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/png"), target);

        share.findViewById(R.id.lin_whatsapp).performClick();
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"), sent.getComponent());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The image travels as a content URI under the app's own provider authority, and its path
        // ends with the saved file's name.
        assertEquals(share.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(file.getName()));

        ConnectivityManager cm = (ConnectivityManager) share.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline; WhatsApp now only shows a toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        share.findViewById(R.id.lin_whatsapp).performClick();
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        // The intent from the first WhatsApp click was already taken off the queue, so null means
        // this click started nothing.
        assertNull(shadowOf(share).getNextStartedActivity());

        // More is tapped while still offline and still opens the system chooser, so it skips the
        // connectivity check.
        share.findViewById(R.id.lin_more).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(stream, inner.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
