// Plain stand-in for Google Mobile Ads (play-services-ads is not served): initialisation only records the call.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static boolean sInitialized;

    public static void initialize(Context context) {
        sInitialized = true;
    }

    static boolean isInitialized() {
        return sInitialized;
    }
}
