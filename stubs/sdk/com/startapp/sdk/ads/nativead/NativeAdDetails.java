package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

/** Stand-in for the StartApp ads SDK's native ad (not served by any registry here). */
public interface NativeAdDetails {
    Bitmap getImageBitmap();

    String getTitle();

    void registerViewForInteraction(View view);
}
