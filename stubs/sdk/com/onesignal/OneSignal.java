package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK (not served by any registry here): the calls that App makes
 * at start, each doing nothing, since no push service is reached.
 */
public class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }

    public static void unsubscribeWhenNotificationsAreDisabled(boolean set) {
    }

    public static void pauseInAppMessages(boolean pause) {
    }

    public static void setLocationShared(boolean enable) {
    }
}
