/*
 * Stand-in for the AdBuddiz interstitial ad SDK, which no registry serves. It shows no ad: each
 * call is only logged (tag "AdBuddiz"), so a run can see that an interstitial was asked for.
 */
package com.purplebrain.adbuddiz.sdk;

import android.app.Activity;
import android.util.Log;

public final class AdBuddiz {

    private static final String TAG = "AdBuddiz";

    public static void setLogLevel(AdBuddizLogLevel level) {
        Log.i(TAG, "setLogLevel " + level);
    }

    public static void setPublisherKey(String publisherKey) {
        Log.i(TAG, "setPublisherKey " + publisherKey);
    }

    public static void cacheAds(Activity activity) {
        Log.i(TAG, "cacheAds " + activity);
    }

    public static void showAd(Activity activity) {
        Log.i(TAG, "showAd " + activity);
    }

    public static void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}
