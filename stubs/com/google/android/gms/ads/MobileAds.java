// Stand-in for Google Mobile Ads (com.google.android.gms.ads), see AdRequest.java: there is no ad
// service to start, so initializing only records that it was asked for.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
