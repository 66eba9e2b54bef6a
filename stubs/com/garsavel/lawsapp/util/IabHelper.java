/*
 * Stand-in for the Play billing helper, which is not rebuilt here. It answers unpaid: setup
 * succeeds, the inventory owns nothing, and a purchase flow fails as billing unavailable.
 */
package com.garsavel.lawsapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Callbacks come on the main thread, as the billing service connection delivers them.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;

    /** Products the account owns: none, unless a test's own call sets them. */
    private static final List<Purchase> owned = new ArrayList<Purchase>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean debugLogging;
    private boolean asyncInProgress;

    /**
     * Ignores the context and key, unlike the sample helper, which keeps them to bind the billing
     * service and verify purchase signatures.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
        debugLogging = enable;
    }

    public void startSetup(final OnIabSetupFinishedListener listener) {
        log("Billing setup");
        mainHandler.post(new Runnable() {
            public void run() {
                listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
            }
        });
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        queryInventoryAsync(false, null, null, listener);
    }

    /**
     * The inventory owns nothing unless a test set it; with querySkuDetails each product asked
     * for gets details.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
            final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        // Checks neither that setup finished nor that the helper was disposed, where the sample
        // helper throws IllegalStateException.
        startAsync("queryInventory");
        final Inventory inventory = new Inventory();
        for (Purchase purchase : owned) {
            inventory.addPurchase(purchase);
        }
        if (querySkuDetails) {
            List<String> skus = new ArrayList<String>();
            if (moreItemSkus != null) skus.addAll(moreItemSkus);
            if (moreSubsSkus != null) skus.addAll(moreSubsSkus);
            for (String sku : skus) {
                inventory.addSkuDetails(new SkuDetails(sku));
            }
        }
        mainHandler.post(new Runnable() {
            public void run() {
                asyncInProgress = false;
                listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
            }
        });
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener,
            String extraData) throws IabAsyncInProgressException {
        // Starts no purchase screen and ignores the activity, sku, request code and payload,
        // always posting response 3; the sample helper launches the Play purchase intent.
        failPurchase(listener);
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener, String extraData) throws IabAsyncInProgressException {
        failPurchase(listener);
    }

    private void failPurchase(final OnIabPurchaseFinishedListener listener) throws IabAsyncInProgressException {
        startAsync("launchPurchaseFlow");
        mainHandler.post(new Runnable() {
            public void run() {
                asyncInProgress = false;
                listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing unavailable"), null);
            }
        });
    }

    /**
     * No purchase screen is ever started, so no result belongs to this helper.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The sample helper returns true and reports the purchase when the request code matches
        // its pending flow.
        return false;
    }

    public void disposeWhenFinished() {
        log("Disposing");
    }

    /** For tests only: the products the account owns from now on. */
    public static void setOwnedPurchases(Purchase... purchases) {
        owned.clear();
        for (Purchase purchase : purchases) {
            owned.add(purchase);
        }
    }

    private void startAsync(String operation) throws IabAsyncInProgressException {
        if (asyncInProgress) {
            throw new IabAsyncInProgressException("Can't start async operation (" + operation + ") because another is in progress.");
        }
        asyncInProgress = true;
        log("Starting async operation: " + operation);
    }

    private void log(String msg) {
        if (debugLogging) {
            Log.d("IabHelper", msg);
        }
    }

    public static class IabAsyncInProgressException extends Exception {
        public IabAsyncInProgressException(String message) {
            super(message);
        }
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }
}
