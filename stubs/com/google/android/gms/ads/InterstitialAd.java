/*
 * Stand-in for Google Mobile Ads, which is not rebuilt here: no ad is ever served.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Never loads, so isLoaded answers false and show is never reached.
 */
public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
