package pelvedor.happynewyear.saalmubarak.videomaker.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the app's preference files: each subclass stores its values in the private preferences
 * file of the given name.
 */
public class SharedPreferencesUtil {
    protected final SharedPreferences preferences;

    public SharedPreferencesUtil(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
