package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Stand-in for the StartApp ads SDK's interstitial (not served by any registry here): no ad is
 * ever served, so showAd shows nothing.
 */
public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public static void showAd(Context context) {
    }
}
