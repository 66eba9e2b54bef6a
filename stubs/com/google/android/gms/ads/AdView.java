/*
 * Stand-in for Google Mobile Ads, which is not rebuilt here: no ad is ever served.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * The banner's place on the screen. It stays empty, since no ad is served.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }
}
