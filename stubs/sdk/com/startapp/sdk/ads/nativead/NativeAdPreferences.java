package com.startapp.sdk.ads.nativead;

/**
 * Stand-in for the StartApp ads SDK's native ad request (not served by any registry here). The
 * stand-in serves no ad, so the request's settings are not kept.
 */
public class NativeAdPreferences {
    public NativeAdPreferences setAdsNumber(int adsNumber) {
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }
}
