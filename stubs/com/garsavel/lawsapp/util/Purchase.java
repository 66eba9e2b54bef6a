/*
 * Stand-in for the Play billing helper, which is not rebuilt here. It answers unpaid: setup
 * succeeds, the inventory owns nothing, and a purchase flow fails as billing unavailable.
 */
package com.garsavel.lawsapp.util;

/**
 * Only a test's own call creates one: the billing service here never hands one out.
 */
public class Purchase {
    private final String sku;
    private final String developerPayload;
    private final int purchaseState;

    public Purchase(String sku, String developerPayload, int purchaseState) {
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.purchaseState = purchaseState;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    @Override
    public String toString() {
        return "Purchase: " + sku;
    }
}
