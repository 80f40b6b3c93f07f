/*
 * Checks what starting the app does and where each control of the home screen and its two grid
 * screens leads, by clicking views and reading the intents Robolectric records. nextScreen and
 * Screens.next both take intents off the activity's started queue, so each check sees only the
 * start caused by the click before it. The promo test switches off the static
 * PelveDor_Const.isActive_adMob flag, and adsBackOn restores it after every test so the tests
 * after it start with the flag set.
 */
package pelvedor.happynewyear.saalmubarak.videomaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import device.Phone;
import pelvedor.happynewyear.saalmubarak.videomaker.data.ImageData;
import pelvedor.happynewyear.saalmubarak.videomaker.system.App;
import pelvedor.happynewyear.saalmubarak.videomaker.system.MyConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        Phone.setUp();
    }

    @After
    public void adsBackOn() {
        // Runs even when a test fails midway, so a failing test does not leave the flag false for
        // the tests after it.
        PelveDor_Const.isActive_adMob = true;
    }

    private static String nextScreen(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startOpensHomeWhichClearsTheCacheAndIndexesTheGallery() throws Exception {
        assertNotNull(MyConfig.getInstance());
        File stale = new File(App.getInstance().getCacheDir(), "stale.jpg");
        // createNewFile returns true only when the file did not exist, so the cache starts with
        // this one known file.
        assertTrue(stale.createNewFile());

        PelveDor_FirstActivity home = Screens.home();

        assertFalse(stale.exists());
        assertEquals(2, App.getInstance().getAllAlbum().size());
        // albums come in descending name order, so Holiday is the one chosen first
        ArrayList<ImageData> holiday = App.getInstance().getImageByAlbum(App.getInstance().getSelectedFolderId());
        assertEquals(1, holiday.size());
        assertEquals("Holiday", holiday.get(0).folderName);
        assertTrue(holiday.get(0).imagePath.endsWith("party.jpg"));
        // the ad stand-in serves no native ad, so its slot says so
        LinearLayout nativeAdLayout = home.findViewById(R.id.nativeAdLayout);
        assertEquals("Error while loading Native Ad", ((TextView) nativeAdLayout.getChildAt(0)).getText().toString());
    }

    @Test
    public void eachHomeTileOpensItsScreen() {
        PelveDor_FirstActivity home = Screens.home();
        // Parallel arrays: the click on tiles[i] must start screens[i], so both need the same
        // length and order.
        int[] tiles = {R.id.lin_birthday_frame, R.id.lin_diwali_cards, R.id.lin_cnc, R.id.lin_cms, R.id.llBackMain};
        Class<?>[] screens = {PelveDor_SecondActivity.class, PelveDor_CardsFirstActivity.class,
                ImageSelectionActivity.class, MyVideo_MusicActivity.class, AdViewStartActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), nextScreen(home));
        }
        // The advance-frame tile differs: it asks the gallery for a picture with
        // startActivityForResult instead of opening a screen.
        home.findViewById(R.id.lin_advance_frame).performClick();
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
    }

    @Test
    public void offlineScreensOfferTryAgainWhichOpensTheLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        // Set before the launcher is built, so the launcher and every screen after it start
        // offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PelveDor_FirstActivity home = Screens.home();
        tryAgainOpensTheLauncher(home);
        home.findViewById(R.id.lin_birthday_frame).performClick();
        tryAgainOpensTheLauncher(Screens.next(home, PelveDor_SecondActivity.class));
        home.findViewById(R.id.lin_diwali_cards).performClick();
        tryAgainOpensTheLauncher(Screens.next(home, PelveDor_CardsFirstActivity.class));
    }

    private static void tryAgainOpensTheLauncher(Activity screen) {
        // Takes the last showing dialog that has a try-again button; dialogs from earlier screens
        // were closed by their own try-again click, so this is the current screen's. If none is
        // found, dialog stays null and the click below throws.
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.findViewById(R.id.btn_try_again) != null) {
                dialog = shown;
            }
        }
        dialog.findViewById(R.id.btn_try_again).performClick();
        assertFalse(dialog.isShowing());
        Intent retry = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdViewStartActivity.class.getName(), retry.getComponent().getClassName());
        assertTrue((retry.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void promoDialogShowsTheStoredTextElseTheLayoutsAndOpensTheLinkInACustomTab() {
        PelveDor_FirstActivity home = Screens.home();
        Dialog promo = ShadowDialog.getLatestDialog();
        assertEquals("Play a quiz", ((TextView) promo.findViewById(R.id.txtAppName)).getText().toString());
        promo.findViewById(R.id.ImgAppPromo).performClick();
        Intent tab = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(PelveDor_Const.QUREKA_LINK, tab.getDataString());
        // This extra key belongs to the Custom Tabs support library, so its presence shows the
        // link opened in a custom tab, and the dialog closes on the click.
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        assertFalse(promo.isShowing());

        // Q_Title and Q_Desc in the default preferences replace the layout's texts on screens
        // built after this; apply updates the in-memory values at once, so no wait is needed.
        PreferenceManager.getDefaultSharedPreferences(home).edit()
                .putString("Q_Title", "New quiz").putString("Q_Desc", "Win more").apply();
        for (Class<? extends Activity> type : Arrays.asList(PelveDor_SecondActivity.class, PelveDor_CardsFirstActivity.class)) {
            // Built straight from Robolectric, so each grid screen shows its own promo dialog
            // without going through home.
            Robolectric.buildActivity(type).setup();
            promo = ShadowDialog.getLatestDialog();
            assertEquals("New quiz", ((TextView) promo.findViewById(R.id.txtAppName)).getText().toString());
            assertEquals("Win more", ((TextView) promo.findViewById(R.id.txtAppShortDesc)).getText().toString());
            promo.findViewById(R.id.ImgClose).performClick();
            assertFalse(promo.isShowing());
        }

        PelveDor_Const.isActive_adMob = false;
        // Clears the dialogs recorded so far, so a null latest dialog means the new launcher and
        // home showed none while the ad flag is off.
        ShadowDialog.reset();
        Screens.home();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void gridsShowTheirThumbnailsAndOpenTheirEditorsWithDataAndFrame() throws Exception {
        PelveDor_FirstActivity home = Screens.home();
        int[] tiles = {R.id.lin_birthday_frame, R.id.lin_diwali_cards};
        Class<?>[] editors = {ThirdActivity.class, PelveDor_CardsSecondActivity.class};
        Class<? extends Activity>[] grids = new Class[]{PelveDor_SecondActivity.class, PelveDor_CardsFirstActivity.class};
        int[] counts = {10, 30};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Activity grid = Screens.next(home, grids[i]);
            GridView gridView = grid.findViewById(R.id.gridEffects);
            // EXACTLY specs give the grid a fixed 1080 by 1920 area, and layout then creates the
            // first visible children that getChildAt reads.
            gridView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            gridView.layout(0, 0, 1080, 1920);
            assertEquals(counts[i], gridView.getCount());
            ImageView thumb = (ImageView) gridView.getChildAt(2);
            // Thumbnails load in the background, so the click waits until item 2 shows one.
            Screens.waitFor(() -> thumb.getDrawable() != null);

            gridView.performItemClick(thumb, 2, 2);
            Intent editor = shadowOf(grid).getNextStartedActivity();
            assertEquals(editors[i].getName(), editor.getComponent().getClassName());
            assertEquals(2, editor.getIntExtra("data", -1));
            assertEquals(101, editor.getIntExtra("frame", -1));
        }
    }
}
