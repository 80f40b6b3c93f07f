/*
 * Shared-preferences store named "video_maker_config", built once when the class loads, from
 * VideoMaker.context. It also keeps static screen measurements that stay 0 until init(Activity)
 * runs.
 */
package pelvedor.happynewyear.saalmubarak.videomaker.system;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import pelvedor.happynewyear.saalmubarak.videomaker.util.SharedPreferencesUtil;

public class MyConfig extends SharedPreferencesUtil {
    private static final MyConfig config = new MyConfig(VideoMaker.context);
    public static final String EXTRA_VIDEO_ENTITY = "extra.video.entity";
    public static final String EXTRA_VIDEO_FRAME = "extra.video.frame";
    public static int SCREENHEIGHT = 0;
    public static int SCREENWIDTH = 0;
    public static int height_rec = 0;

    public static void init(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        SCREENWIDTH = displayMetrics.widthPixels;
        SCREENHEIGHT = displayMetrics.heightPixels;
        // This is a quarter of the gap between the screen height and a width-sized square, using
        // integer division. For 1080×1920: (960 − 540) / 2 = 210.
        height_rec = ((SCREENHEIGHT / 2) - (SCREENWIDTH / 2)) / 2;
    }

    private MyConfig(Context context) {
        super(context, "video_maker_config");
    }

    public static MyConfig getInstance() {
        return config;
    }
}
