/*
 * Stand-in for Google Mobile Ads, which is not rebuilt here: no ad is ever served.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

/**
 * Never loads and never grants a reward: isLoaded answers false.
 */
public class RewardedVideoAd {
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public void loadAd(String adUnitId, AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
