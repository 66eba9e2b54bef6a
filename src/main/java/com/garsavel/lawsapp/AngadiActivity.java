/*
 * Builds a store screen that lists in-app products, a restore row and, when ads are on, a
 * rewarded-ad row, and it handles taps on those rows. onCreate starts PostTask, which calls
 * getPurchases. Its inventory callback records ownership of each SKU in hashPurchases and then
 * calls getInAppDetails, whose callback fills tableView and skuList side by side so that a tapped
 * row index maps to its SKU. Purchases and restores write a boolean per SKU to the app's private
 * SharedPreferences. A finished rewarded video stores an expiry time under AD_FREE_ACCESS_EXPIRY.
 */
package com.garsavel.lawsapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.garsavel.lawsapp.common.Config;
import com.garsavel.lawsapp.common.LawInAppList;
import com.garsavel.lawsapp.common.LawProperties;
import com.garsavel.lawsapp.common.MessageProperties;
import com.garsavel.lawsapp.lib.ui.widget.UITableView;
import com.garsavel.lawsapp.util.ConnectionDetector;
import com.garsavel.lawsapp.util.IabHelper;
import com.garsavel.lawsapp.util.IabHelper.IabAsyncInProgressException;
import com.garsavel.lawsapp.util.IabResult;
import com.garsavel.lawsapp.util.Inventory;
import com.garsavel.lawsapp.util.Purchase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.markupartist.android.widget.ActionBar;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class AngadiActivity extends Activity implements RewardedVideoAdListener {

    // Request code for the purchase flow
    static final int RC_REQUEST = 10001;

    /**
     * Used as the log tag for every Log.d call in this class.
     */
    public static String className = "AngadiActivity";

    UITableView tableView;

    /**
     * Set in onCreate from the KEY_ROW_ID extra of the launching intent.
     */
    String indexId;

    ArrayList<String> o_next;

    /**
     * SKU of each table row, in row order
     **/
    ArrayList<String> skuList;

    /**
     * Used in playing Rewards video
     **/
    private boolean rewardVideoWatched = false;

    /**
     * Top Menu Bar - Page Title
     **/
    ActionBar actionBar;

    String lawName;
    /**
     * Rewarded video ad with this activity as its listener; it is loaded again after each close so
     * that a later tap has an ad ready.
     */
    private RewardedVideoAd mAd;

    /**
     * Helper for the catalog query, for launching purchase flows and for routing their activity
     * results. getInAppDetails replaces it on every call, so each purchase uses the latest
     * instance, and onDestroy disposes of it.
     */
    IabHelper mHelper;
    /**
     * Separate helper used only to query which items the user already owns.
     */
    IabHelper mHelperPurchasedList;

    /**
     * Incremented once for each product SKU that the catalog callback processes.
     */
    int iListCounter = 0;

    /**
     * Maps each SKU to the string "true" or "false". The owned-items query fills it, and a
     * successful purchase sets an entry to "true".
     */
    Hashtable<String, String> hashPurchases;
    /**
     * Listener that's called when we finish checking the premium (purchased) status
     **/
    IabHelper.QueryInventoryFinishedListener mGetPurchasedItemsList = new IabHelper.QueryInventoryFinishedListener() {
        // Runs only on success; on failure nothing further happens and the table is never built.
        // Each SKU in inAppListALL gets an entry, and it counts as bought only when the inventory
        // holds a purchase that passes CommonUtils.verifyDeveloperPayload.
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            if (!result.isFailure()) {

                boolean bought = false;
                for (String lawSUK : LawInAppList.inAppListALL) {
                    Purchase premiumPurchase = inventory.getPurchase(lawSUK);

                    // Reset on each pass so one SKU's result does not carry over to the next.
                    bought = false;
                    if (premiumPurchase != null && CommonUtils.verifyDeveloperPayload(premiumPurchase)) {
                        bought = true;
                    }

                    // Logs only SKUs that have a purchase record, whether verified or not; the
                    // next line logs every SKU.
                    if (premiumPurchase != null) {
                        Log.d(className, lawSUK + ">>>>PURCHSED::" + bought);
                    }
                    Log.d(className, lawSUK + ">>>>inventory::" + bought);

                    // Stored as a string, so true becomes "true" and false becomes "false".
                    hashPurchases.put(lawSUK, "" + bought);
                }

                // Chained here so that ownership is known before any catalog row is drawn.
                getInAppDetails();
            }
        }
    };
    IabHelper.QueryInventoryFinishedListener mQueryFinishedListener = new IabHelper.QueryInventoryFinishedListener() {
        // Builds the whole table from the catalog query. For each row added, an entry goes into
        // skuList at the same index, because CustomClickListener finds a row's SKU through
        // skuList.get(index).
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            if (result.isFailure()) {
                // handle error
                Log.d(className, ">>>>>>>>>>>>>>>>>>>E R R O R :::" + result.getMessage());
                return;
            }

            // Per-SKU booleans in this file hold persisted ownership; a row shows as owned only
            // when hashPurchases has an entry and this flag is true.
            SharedPreferences prefs = getSharedPreferences(LawProperties.appNameIdentifier, Context.MODE_PRIVATE);
            {
                // Must be the first row, because the click listener treats index 0 as restore;
                // "RESTORE" keeps skuList aligned with it.
                tableView.addBasicItem(R.drawable.redo, "", "Click here to restore your previous purchases!");
                skuList.add("RESTORE");

                // Subscription-only mode lists subscriptions and shows one-time products only once
                // they are owned.
                if (LawProperties.preferenceOnlyToSubscription) {
                    for (String lawSUK : LawInAppList.inAppListMasterSubscriptions) {
                        // SKUs for which the store returned no details are skipped and get no
                        // skuList entry.
                        if (inventory.getSkuDetails(lawSUK) == null) continue;
                        iListCounter++;

                        skuList.add(lawSUK);

                        // Example: if hashPurchases holds "false" for the SKU but the preference
                        // is true, the entry is non-null and the SKU is treated as owned.
                        if (hashPurchases.get(lawSUK) != null && prefs.getBoolean(lawSUK, false)) {

                            if (lawSUK.equalsIgnoreCase(LawInAppList.SUBSCRITION_WITH_TRIAL)) {
                                tableView.addBasicItem(R.drawable.carttick, inventory.getSkuDetails(lawSUK).getDescription(), "Activated", false);
                            }

                        } else {

                            // If IAPL order changes - it will break the flow
                            if (lawSUK.equalsIgnoreCase(LawInAppList.SUBSCRITION_WITH_TRIAL)) {
                                tableView.addBasicItem(R.drawable.cartinapp, "Subscription with free updates on time", inventory.getSkuDetails(lawSUK).getDescription(), "Try");
                            }

                        }
                    }

                    //If not done Subscription only - show Normal Purchase options
                    for (String lawSUK : LawInAppList.inAppListMaster) {
                        // A one-time SKU is shown only as an already activated row; unowned ones
                        // are not offered in this mode.
                        if (inventory.getSkuDetails(lawSUK) != null && hashPurchases.get(lawSUK) != null && prefs.getBoolean(lawSUK, false)) {
                            iListCounter++;
                            skuList.add(lawSUK);
                            tableView.addBasicItem(R.drawable.carttick, inventory.getSkuDetails(lawSUK).getDescription(), "Activated", false);
                        }
                    }


                } else {

                    // Normal mode: every SKU that has details gets a row, showing Activated when
                    // owned and otherwise a price or "Try".
                    for (String lawSUK : LawInAppList.inAppListALL) {

                        if (inventory.getSkuDetails(lawSUK) != null) {

                            iListCounter++;
                            skuList.add(lawSUK);
                            if (hashPurchases.get(lawSUK) != null && prefs.getBoolean(lawSUK, false)) {

                                if (lawSUK.equalsIgnoreCase(LawInAppList.SUBSCRITION_WITH_TRIAL)) {

                                    tableView.addBasicItem(R.drawable.carttick, inventory.getSkuDetails(lawSUK).getDescription(), "Activated", false);

                                } else {
                                    tableView.addBasicItem(R.drawable.carttick, inventory.getSkuDetails(lawSUK).getDescription(), "Activated", false);
                                }


                            } else {
                                // The all-laws product gets its own lifetime title; other unowned
                                // products use the generic "Activate now" title with their price.
                                if (lawSUK.equalsIgnoreCase(LawInAppList.ALL_PURCHASED_KEY)) {
                                    tableView.addBasicItem(R.drawable.cart, "Life time activation of all laws", inventory.getSkuDetails(lawSUK).getDescription(), inventory.getSkuDetails(lawSUK).getPrice());
                                } else if (lawSUK.equalsIgnoreCase(LawInAppList.SUBSCRITION_WITH_TRIAL)) {

                                    // If IAPL order changes - it will break the flow
                                    tableView.addBasicItem(R.drawable.cartinapp, "Subscription with free updates on time", inventory.getSkuDetails(lawSUK).getDescription(), "Try");

                                } else {
                                    tableView.addBasicItem(R.drawable.cart, "Activate now", inventory.getSkuDetails(lawSUK).getDescription(), inventory.getSkuDetails(lawSUK).getPrice());
                                }
                            }
                        }
                    }
                }


                // The "WATCH_AD_ROW" marker tells the click listener to show the rewarded ad
                // instead of starting a purchase.
                if (LawProperties.hasAd) {
                    skuList.add("WATCH_AD_ROW");
                    // The wording of the ad row depends on whether Config reports the main
                    // purchase as bought.
                    if (!Config.getInstance().isMainPurchased()) {

                        String msg = "or 'Get a Free Pass to activate all'";
                        String strTemp = "Watch this Ad to get full access & remove Ads..";

                        // Defaults to 0 when onRewarded has never stored an expiry.
                        Long adFreeTime = prefs.getLong("AD_FREE_ACCESS_EXPIRY", 0);
                        long adFreeTimeMS = adFreeTime;

                        // Only in the test environment, and only with a stored expiry, does the
                        // title show the expiry date instead of the prompt.
                        if (LawProperties.isTestEnv && adFreeTimeMS > 0) {
                            Date date = new Date(adFreeTimeMS);
                            msg = "Free Pass - " + date.toString();
                        }


                        tableView.addBasicItem(R.drawable.cart, msg,
                                strTemp);

                    } else {

                        String strPrice = "Free Pass";

                        Long adFreeTime = prefs.getLong("AD_FREE_ACCESS_EXPIRY", 0);
                        long adFreeTimeMS = adFreeTime;

                        // Example: with no stored expiry the text stays "Free Pass"; otherwise the
                        // expiry date is appended.
                        if (adFreeTimeMS > 0) {
                            Date date = new Date(adFreeTimeMS);
                            strPrice = strPrice + " " + date.toString();
                        }


                        tableView.addBasicItem(strPrice,
                                "Grab it Now!");

                    }
                }

                // The listener is set and commit is called only after every row is added.
                AngadiActivity.CustomClickListener listener = new AngadiActivity.CustomClickListener();

                tableView.setClickListener(listener);
                tableView.commit();
            }
        }
    };

    // Listener that's called when we finish a purchase
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // Reports the result of a flow started in purchaseButtonClicked, delivered through
        // onActivityResult.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
            Log.d(className, "Purchase finished: " + result + ", purchase: " + purchase);

            if (result.isFailure()) {

                Log.d(className, result.getResponse() + "-----" + result.getMessage());

                // For an item already owned, restorePreviousPurchases rewrites the flags and
                // rebuilds the table from the ownership already in hashPurchases.
                if (result.getResponse() == IabHelper.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED) {
                    //user already owned it - start restore method to enable that feature again
                    complain("Item already owned, re-activating it again for free now..");
                    restorePreviousPurchases(false);
                } else if (result.getResponse() == -1005) {
                    //user canceled payment flow
                } else {
                    complain("Error purchasing: " + result);
                }

                // result.getResponse() == -1005 ==> If User canceled transaction
                setWaitScreen(false);
                return;
            } else if (!CommonUtils.verifyDeveloperPayload(purchase)) {
                complain("Error purchasing. Authenticity verification failed.");
                setWaitScreen(false);
                return;
            }

            Log.d(className, "Purchase successful.");

            // Records ownership in memory so that the restore below keeps this SKU as owned.
            if (hashPurchases != null && purchase.getSku() != null) {
                hashPurchases.put(purchase.getSku(), "true");
            }


            // Persists the flag so the row shows as Activated and further taps on it start no
            // purchase.
            SharedPreferences sharedpreferences = getSharedPreferences(LawProperties.appNameIdentifier, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean(purchase.getSku(), true);
            editor.commit();


            alert("Your code is activated now");

            // Rewrites every SKU flag from hashPurchases and rebuilds the table, without a second
            // alert.
            restorePreviousPurchases(false);

            setWaitScreen(false);

        }
    };

    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        // Logs the result, and alerts only when consumption fails.
        public void onConsumeFinished(Purchase purchase, IabResult result) {
            Log.d(className, "Consumption finished. Purchase: " + purchase + ", result: " + result);

            if (result.isSuccess()) {
                Log.d(className, "Consumption successful. Provisioning.");
            } else {
                complain("Error while consuming: " + result);
            }
            setWaitScreen(false);
            Log.d(className, "End consumption flow.");
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the collections must exist before PostTask runs, because the billing
        // callbacks write to them.
        super.onCreate(savedInstanceState);

        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);

        setContentView(R.layout.main);

        // Assumes the intent carries extras; without any, getExtras() returns null and this line
        // throws.
        indexId = this.getIntent().getExtras().getString("KEY_ROW_ID");

        actionBar = (ActionBar) findViewById(R.id.actionbar);
        actionBar.setHomeAction(new ActionBar.IntentAction(this, CommonUtils.createIntent(this), R.drawable.back_icongray));
        actionBar.addAction(new ActionBar.IntentAction(this, CommonUtils.createIntent(this), R.drawable.ic_title_home_default));
        actionBar.setTitle(R.string.app_name);

        this.tableView = (UITableView) findViewById(R.id.tableView);

        this.hashPurchases = new Hashtable<String, String>();
        this.o_next = new ArrayList<String>();
        this.skuList = new ArrayList<String>();

        if (LawProperties.hasAd) {
            loadRewardedVideoAd();

            AdView adview = new AdView(this);
            RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainlayout);

            CommonUtils.setAdView(adview, layout, LawProperties.ADUNIT_ID_STORE);
        }

        // Starts the chain from getPurchases to getInAppDetails to building the table.
        new PostTask().execute("");
    }


    @Override
    public void onBackPressed() {
        // Opens the activity from CommonUtils.createIntent without calling super, so the back key
        // does not finish this screen.
        startActivity(CommonUtils.createIntent(this));
    }

    // START - CUSTOM CLICK LISTNER
    private class CustomClickListener implements UITableView.ClickListener {
        /**
         * Index 0 restores with an alert. Any other index looks up its SKU, shows the ad for the
         * marker row, or starts a purchase only when the SKU is not owned, so tapping an Activated
         * row does nothing.
         */
        public void onClick(int index) {

            if (index == 0) {
                restorePreviousPurchases(true);

            } else {

                Log.d(className, "You Clicked -----[" + index + "] - " + skuList.get(index));
                if (StringUtils.isNotBlank(skuList.get(index)) && skuList.get(index).equals("WATCH_AD_ROW")) {
                    showAd();
                } else {
                    SharedPreferences sharedpreferences = getSharedPreferences(LawProperties.appNameIdentifier, Context.MODE_PRIVATE);

                    if (hashPurchases.get(skuList.get(index)) == null || !sharedpreferences.getBoolean(skuList.get(index), false)) {
                        purchaseButtonClicked(skuList.get(index));
                    }
                }

            }

        }
    }
    //END - CUSTOM CLICK LISTNER


    /******************************************************************************************************************
     **                                                                                                              **
     **                                      GET  DETAILS                                                            **
     **                                                                                                              **
     ******************************************************************************************************************/

    private void getPurchases() {
        // Setup and the query both run asynchronously; if setup fails or a query is already
        // running, nothing further happens.
        mHelperPurchasedList = new IabHelper(AngadiActivity.this, LawProperties.test);
        mHelperPurchasedList.enableDebugLogging(true);
        mHelperPurchasedList.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (result.isSuccess()) {
                    try {
                        mHelperPurchasedList.queryInventoryAsync(mGetPurchasedItemsList);
                    } catch (IabAsyncInProgressException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //Should be called after getPurchases() method is completed
    private void getInAppDetails() {
        // Creates a new helper on every call, which happens at first load and after each restore.
        mHelper = new IabHelper(AngadiActivity.this, LawProperties.test);
        mHelper.enableDebugLogging(true);

        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                if (result.isSuccess()) {

                    // Normal In App purchases
                    List<String> additionalSkuList = new ArrayList<String>();

                    // Subscription related
                    List<String> additionalSubsList = new ArrayList<String>();

                    for (String lawSUK : LawInAppList.inAppListMasterSubscriptions) {
                        additionalSubsList.add(lawSUK);
                    }

                    for (String lawSUK : LawInAppList.inAppListMaster) {
                        additionalSkuList.add(lawSUK);
                    }

                    try {
                        // true asks for SKU details, which the table callback needs for
                        // descriptions and prices.
                        mHelper.queryInventoryAsync(true, additionalSkuList, additionalSubsList, mQueryFinishedListener);

                    } catch (IabAsyncInProgressException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Rebuilds persisted ownership from the in-memory map without querying the store again.
     */
    private void restorePreviousPurchases(boolean alertRequired) {
        SharedPreferences sharedpreferences = getSharedPreferences(LawProperties.appNameIdentifier, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();


        String strBeega = "";

        for (String lawSUK : LawInAppList.inAppListALL) {
            // The case-insensitive match accepts the "true" strings stored in hashPurchases.
            if (hashPurchases.get(lawSUK) != null && hashPurchases.get(lawSUK).equalsIgnoreCase("TRUE")) {

                Log.d(className, lawSUK + "--" + hashPurchases.get(lawSUK) + "-----" + LawInAppList.getHashListId(lawSUK));
                // Example: two owned SKUs with list ids A and B give ",A,B"; no owned SKUs give an
                // empty string.
                strBeega = strBeega + "," + LawInAppList.getHashListId(lawSUK);

                editor.putBoolean(lawSUK, true);
            } else {
                editor.putBoolean(lawSUK, false);
            }
        }

        editor.putString("BEEGA", strBeega);
        editor.commit();


        //update table view here for updated purchase status
        tableView.clear();
        // Both are cleared together so the rebuilt table again starts with the restore row at
        // index 0.
        skuList.clear();
        getInAppDetails();

        if (alertRequired) {
            complain("Your previous purchases restored successfully! Includes purchase on other devices. (Sometimes it takes couple of hours to refresh)");
        }
    }

    /**
     * Requires mHelper, so getInAppDetails must have run before any tap.
     */
    public void purchaseButtonClicked(String skuCode) {
        Log.d(className, "Purchase button clicked; launching purchase flow for upgrade.");
        setWaitScreen(true);

        // The developer payload is the package constant followed by the SKU.
        String payload = LawProperties.PACKAGE + skuCode;

        // Only the trial subscription uses the subscription flow; every other SKU uses the
        // one-time purchase flow.
        if (skuCode.equalsIgnoreCase(LawInAppList.SUBSCRITION_WITH_TRIAL)) {
            try {
                mHelper.launchSubscriptionPurchaseFlow(this, skuCode, RC_REQUEST, mPurchaseFinishedListener, payload);
            } catch (IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        } else {
            try {
                mHelper.launchPurchaseFlow(this, skuCode, RC_REQUEST, mPurchaseFinishedListener, payload);
            } catch (IabAsyncInProgressException e) {
                e.printStackTrace();
            }
        }
    }

    private void watchRewardVideo(String actName) {
    }


    /**
     * ***************************************************************************************************************** {| Activity Call Backs |}
     * ******************************************************************************************************************
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(className, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // Gives mHelper the first chance at the result, so the purchase listener receives the
        // RC_REQUEST result; mHelper must be non-null here.
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d(className, "onActivityResult handled by IABUtil.");
        }
    }


    /**
     * ***************************************************************************************************************** {| Extra |}
     * ******************************************************************************************************************
     */


    // We're being destroyed. It's important to dispose of the helper here!
    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d(className, "Destroying helper.");
        if (mHelper != null) {
            mHelper.disposeWhenFinished();
            mHelper = null;
        }
    }


    // Enables or disables the "please wait" screen.
    void setWaitScreen(boolean set) {

    }

    void complain(String message) {
        // Concatenating with "" turns a null message into the text "null".
        alert("" + message);
    }

    void alert(String message) {
        // The neutral button has no listener, so OK only closes the dialog.
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);
        Log.d(className, "Showing alert dialog: " + message);
        bld.create().show();
    }

    public boolean isOldPurchaseValid(Inventory inventory, String productId, boolean statusOfCurrentPurchase){
        // Returns statusOfCurrentPurchase unchanged; the inventory and the product id are not
        // consulted.
        boolean returnFlag = false;

        if (statusOfCurrentPurchase) {
            returnFlag = true;
        }

        return returnFlag;
    }

    /**
     * ****************************************************************************************************************** {| Background Task to Connect with Google Play Market |}
     * ******************************************************************************************************************
     */
    private class PostTask extends AsyncTask<String, Integer, String> {

        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shows an indeterminate dialog while the billing connection starts.
            dialog = ProgressDialog.show(AngadiActivity.this, "", "Connecting to Google Play Market...", true);
            dialog.closeOptionsMenu();
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // getPurchases only starts an asynchronous setup, so this returns at once and the
            // dialog may close before any rows appear.
            getPurchases();
            return "All Done!";
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Warns when there is no connection, after the work started in doInBackground.
            ConnectionDetector cd = new ConnectionDetector(AngadiActivity.this);
            boolean status = cd.isConnectingToInternet();

            if (!status) {
                new AlertDialog.Builder(AngadiActivity.this).setTitle("~Warning~").setMessage("Please connect to internet to activate more laws")
                        .setNeutralButton("Close", null).show();
            }

            dialog.dismiss();
        }
    }

    private void loadRewardedVideoAd() {
        // Loads with the rewarded ad unit id from LawProperties.
        mAd.loadAd(LawProperties.ADUNIT_ID_REWARD, new AdRequest.Builder().build());
    }


    private void showAd() {
        // If no ad is loaded yet, the tap does nothing.
        if (mAd.isLoaded()) {
            mAd.show();
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Set before the ad closes, so onRewardedVideoAdClosed skips its warning.
        rewardVideoWatched = true;

        SharedPreferences prefs = getSharedPreferences(LawProperties.appNameIdentifier, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        //Code to create Expiry time
        Long expiryTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(Config.getInstance().getADACTIVATED_HRS());
        editor.putLong("AD_FREE_ACCESS_EXPIRY", expiryTime);
        editor.commit();

        complain(MessageProperties.AD_WATCHED_REWARD);
    }


    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Loads the next ad at once so that a later tap can show it.
        loadRewardedVideoAd();

        // The flag is never reset, so after a first reward, closing a later ad shows no warning.
        if (!rewardVideoWatched) {
            complain("You need to watch complete ad to get a free pass & full access");
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }


}
