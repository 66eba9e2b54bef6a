/*
 * Stand-in for the Play billing helper, which is not rebuilt here. It answers unpaid: setup
 * succeeds, the inventory owns nothing, and a purchase flow fails as billing unavailable.
 */
package com.garsavel.lawsapp.util;

/**
 * Details of a product asked for: its id as description and no price.
 */
public class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getDescription() {
        return sku;
    }

    public String getPrice() {
        return "";
    }
}
