package pelvedor.happynewyear.saalmubarak.videomaker.adapter;

import android.app.Activity;

import pelvedor.happynewyear.saalmubarak.videomaker.PelveDor_MybgActivity;
import pelvedor.happynewyear.saalmubarak.videomaker.UtillConstant;

/**
 * The background chooser's grid: the BG_Thumb thumbnails in session 2, none in any other.
 */
public class MybgAdapter extends GridAdapter {
    public MybgAdapter(Activity activity) {
        super(activity, PelveDor_MybgActivity.sessionId == 2 ? UtillConstant.BG_Thumb : new String[0]);
    }
}
