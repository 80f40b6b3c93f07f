package device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import pelvedor.happynewyear.saalmubarak.videomaker.AdViewStartActivity;
import pelvedor.happynewyear.saalmubarak.videomaker.PelveDor_FirstActivity;
import pelvedor.happynewyear.saalmubarak.videomaker.R;
import pelvedor.happynewyear.saalmubarak.videomaker.UtillConstant;
import pelvedor.happynewyear.saalmubarak.videomaker.util.FileUtil;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the phone's part of a run, which Robolectric lacks: mounted shared storage, the
 * content providers that a device would create (Picasso's and the gallery), and the asset server:
 * UtillConstant's http://assets.example/ URLs pointed at placeholder art. Run as a test class, it
 * starts the app from its launcher and prints what the launcher and the home screen show.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    /** Where the asset URLs point: the setting assets.url, else the folder stubs/assets. */
    static final String ASSETS = System.getProperty("assets.url", "file://" + new File("stubs/assets").getAbsolutePath() + "/");

    /**
     * Shared storage, with the public folders (Pictures) inside it, as on a phone. One folder for
     * the whole run, emptied at each setUp, since FileProvider keeps the root that it first saw.
     */
    static final File STORAGE = new File("target/phone-storage").getAbsoluteFile();

    public static void setUp() {
        FileUtil.deleteFile(STORAGE);
        STORAGE.mkdirs();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(STORAGE.toPath());
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        for (String[] urls : new String[][]{UtillConstant.BG_Full, UtillConstant.BG_Thumb, UtillConstant.card_png,
                UtillConstant.card_thumb_png, UtillConstant.thumb_png, UtillConstant.full_png, UtillConstant.MAIN_ST}) {
            for (int i = 0; i < urls.length; i++) {
                urls[i] = urls[i].replace("http://assets.example/", ASSETS);
            }
        }
    }

    @Test
    public void start() {
        setUp();
        AdViewStartActivity launcher = Robolectric.buildActivity(AdViewStartActivity.class).setup().get();
        print("Launcher", launcher.getWindow().getDecorView());
        launcher.findViewById(R.id.btn_start).performClick();
        Intent home = shadowOf(launcher).getNextStartedActivity();
        Activity first = Robolectric.buildActivity(PelveDor_FirstActivity.class, home).setup().get();
        print("Home", first.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print("Dialog over home", dialog.getWindow().getDecorView());
        }
    }

    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
