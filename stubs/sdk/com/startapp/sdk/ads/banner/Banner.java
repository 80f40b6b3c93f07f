package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the StartApp ads SDK's banner (not served by any registry here): an empty view,
 * since no ad is ever served.
 */
public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }
}
