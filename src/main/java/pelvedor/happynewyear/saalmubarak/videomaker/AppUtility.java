package pelvedor.happynewyear.saalmubarak.videomaker;

import android.content.Context;
import android.os.Environment;

/**
 * Tells whether the shared storage that holds the app's albums can be read and written.
 */
public class AppUtility {
    Context context;

    public AppUtility(Context context) {
        this.context = context;
    }

    public boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    public boolean isExternalStorageAvailableAndWriteable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
