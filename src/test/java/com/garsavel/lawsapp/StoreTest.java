/*
 * Drives the store screen opened from the home screen and checks its rows, the errors a purchase
 * attempt reports, restoring, the already-owned answer, the rewarded full access and the offline
 * warning. The billing helper here posts its answers to the main looper, so a test calls settle
 * before reading what a posted callback changed. Checks on Config and the preferences show what a
 * flow granted or left unset.
 */
package com.garsavel.lawsapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.garsavel.lawsapp.common.Config;
import com.garsavel.lawsapp.util.IabResult;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The store screen, answered unpaid by the billing stand-in, and the free pass. */
public class StoreTest extends LawTestBase {

	/**
	 * Taps the row at index 4 of a ready home screen and returns the AngadiActivity that tap
	 * starts; every test opens the store this way.
	 */
	static AngadiActivity openStore() throws Exception {
		IndexViewController home = readyHome();
		tap(home, 4);
		return next(home, AngadiActivity.class);
	}

	/**
	 * Reads the latest alert dialog, so call it only after a dialog was shown; the first test
	 * checks for null before calling it.
	 */
	static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void storeListsRestoreEachProductAndTheFreePass() throws Exception {
		AngadiActivity store = openStore();
		assertEquals(asList("", "Subscription with free updates on time", "Life time activation of all laws", "Activate now",
				"or 'Get a Free Pass to activate all'"), titles(store));
		assertEquals("Click here to restore your previous purchases!", text(table(store).getChildAt(0), R.id.subtitle));
		assertEquals("com.garsavel.lawsapp.market", text(table(store).getChildAt(3), R.id.subtitle));
		assertEquals("Try", text(table(store).getChildAt(1), R.id.itemCount));
		// No offline warning while the network is up; the null check covers the case where no
		// dialog was shown at all.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog() != null && alert().contains("connect to internet"));
	}

	@Test
	public void buyingAnswersUnpaidAndTheAdRowGrantsNothing() throws Exception {
		AngadiActivity store = openStore();
		// Row 3 starts a one-time purchase. Settle runs the posted failure, whose text is built as
		// new IabResult(3, "Billing unavailable") giving message "Billing unavailable (response:
		// 3)", then toString adds "IabResult: ", and the store prefixes "Error purchasing: ".
		tap(store, 3);
		settle();
		assertEquals("Error purchasing: IabResult: Billing unavailable (response: 3)", alert());
		// Row 1 is the subscription row, and the subscription flow fails the same way.
		tap(store, 1);
		settle();
		assertEquals("Error purchasing: IabResult: Billing unavailable (response: 3)", alert());
		// Row 4 is the free pass; with no rewarded ad loaded it writes no expiry and grants
		// nothing.
		tap(store, 4);
		assertFalse(prefs().contains("AD_FREE_ACCESS_EXPIRY"));
		assertFalse(Config.getInstance().isPurchasedAll());
	}

	@Test
	public void restoreAndAlreadyOwnedRebuildTheList() throws Exception {
		AngadiActivity store = openStore();
		// The restore message is already showing before settle. The inventory callback that
		// follows owns nothing, so the list keeps its 5 rows and BEEGA is stored empty.
		tap(store, 0);
		assertTrue(alert().startsWith("Your previous purchases restored successfully!"));
		settle();
		assertEquals(5, table(store).getChildCount());
		assertEquals("", prefs().getString("BEEGA", null));

		// The helper only ever answers response 3, so the test calls the listener itself with 7,
		// the already-owned code.
		store.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(7, "Item Already Owned"), null);
		assertEquals("Item already owned, re-activating it again for free now..", alert());
		settle();
		assertEquals(5, table(store).getChildCount());
	}

	@Test
	public void aRewardGivesFullAccessForTheConfiguredHours() throws Exception {
		AngadiActivity store = openStore();
		// Taking the clock before and after brackets the expiry. For example, before = 1000 ms
		// requires expiry ≥ 1000 + 28,800,000, and expiry may not exceed the current time plus the
		// same 8 hours.
		long before = System.currentTimeMillis();
		store.onRewarded(null);
		long expiry = prefs().getLong("AD_FREE_ACCESS_EXPIRY", 0);
		assertTrue(expiry >= before + TimeUnit.HOURS.toMillis(8) && expiry <= System.currentTimeMillis() + TimeUnit.HOURS.toMillis(8));
		assertTrue(Config.getInstance().isPurchasedAll());
		assertEquals("You got full access for next 8 hrs. Come back here again once its expired", alert());
	}

	@Test
	public void noNetworkShowsTheWarning() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clears the active network before the store opens, so its connectivity check at start
		// finds none.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		openStore();
		assertEquals("Please connect to internet to activate more laws", alert());
	}
}
