package pelvedor.happynewyear.saalmubarak.videomaker.system;

import android.content.Context;

/**
 * Keeps the application context for classes that are built before any screen, such as MyConfig.
 */
public class VideoMaker {
    public static Context context;

    public static void create(Context context) {
        VideoMaker.context = context;
    }
}
