// Plain stand-in for Google Mobile Ads (play-services-ads is not served): a banner that fetches nothing and,
// once loadAd is called after MobileAds.initialize, shows a plain grey placeholder strip.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        if (!MobileAds.isInitialized()) {
            return;
        }
        setBackgroundColor(Color.LTGRAY);
    }
}
