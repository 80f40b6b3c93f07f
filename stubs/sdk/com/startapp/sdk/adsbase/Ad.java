package com.startapp.sdk.adsbase;

/**
 * Stand-in for the StartApp ads SDK (not served by any registry here): an ad that an
 * AdEventListener is told about.
 */
public class Ad {
}
