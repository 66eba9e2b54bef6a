/*
 * Drives the home screen through the shared base class. Each test first sets preferences, the
 * expansion file or owned purchases, then starts the home screen from the launch intent and reads
 * the table rows, action-bar buttons and ad views it built. The rows run in a fixed order:
 * Bookmarks, then the visible laws, then Show/Hide, then the store row when not everything is
 * bought. So the index a test passes to tap depends on how many laws are listed.
 * LawProperties.isTestEnv is static and process-wide, so a test that sets it restores it in a
 * finally block.
 */
package com.garsavel.lawsapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garsavel.lawsapp.common.Config;
import com.garsavel.lawsapp.common.LawProperties;
import com.garsavel.lawsapp.expansion.SampleDownloaderActivity;
import com.garsavel.lawsapp.util.IabHelper;
import com.garsavel.lawsapp.util.Purchase;
import com.google.android.gms.ads.AdView;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Home screen, show / hide, purchases on start, ads on the home screen. */
public class HomeScreenTest extends LawTestBase {

	@Test
	public void homeListsTheFreeLawsFromTheBundledDatabase() throws Exception {
		// The law data comes from the expansion file, so it is copied in before the first start.
		installObb();
		IndexViewController home = startHome();

		assertEquals("Sample Laws of Garsavel", barTitle(home, R.id.actionbar));
		// The first start creates the database named "na" in the app's database folder.
		assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("na").exists());
		assertEquals(asList("Bookmarks", "Title 1", "Title 2", "Show/Hide", "GooglePlay"), titles(home));
		assertEquals("My Bookmarks", text(table(home).getChildAt(0), R.id.subtitle));
		assertEquals("2026-11-30", text(table(home).getChildAt(0), R.id.itemCount));
		assertEquals("\u00A7 1-105", text(table(home).getChildAt(1), R.id.itemCount));
		// show/hide and info; search waits for the indexes
		assertEquals(2, barActions(home, R.id.actionbar).getChildCount());
		// readyHome taps the first law once so the indexes get extracted, and its rebuilt home
		// screen has search as a third action.
		assertEquals(3, barActions(readyHome(), R.id.actionbar).getChildCount());
	}

	@Test
	public void testEnvironmentShowsTheDebugTitle() throws Exception {
		// The flag outlives this test, so the finally block clears it even when the assertion
		// fails.
		LawProperties.isTestEnv = true;
		try {
			assertEquals("D E B U G - MODE", barTitle(startHome(), R.id.actionbar));
		} finally {
			LawProperties.isTestEnv = false;
		}
	}

	@Test
	public void versionChangeDeletesOldDataAndClearsBothStatusFlags() throws Exception {
		// The parent of the "na" path is the databases folder, where "src" and "na.old" are placed
		// as leftovers.
		File databases = RuntimeEnvironment.getApplication().getDatabasePath("na").getParentFile();
		databases.mkdirs();
		File src = new File(databases, "src");
		File old = new File(databases, "na.old");
		src.createNewFile();
		old.createNewFile();
		// A stored version of "1.2" differs from the app's "1.3", which makes the start delete old
		// data and reset both status flags.
		prefs().edit().putString("KEY_APP_VERSION", "1.2").putString("KEY_FILE_DOWNLOAD_STATUS", "VALUE_FILE_DOWNLOAD")
				.putString("KEY_FILE_COPY_STATUS", "VALUE_FILE_COPIED").commit();

		IndexViewController home = startHome();

		assertFalse(src.exists());
		assertFalse(old.exists());
		assertEquals("1.3", prefs().getString("KEY_APP_VERSION", ""));
		// A null default would come back if the key were removed, so "" proves the key stays with
		// an empty value.
		assertEquals("", prefs().getString("KEY_FILE_DOWNLOAD_STATUS", null));
		assertEquals("", prefs().getString("KEY_FILE_COPY_STATUS", null));
		// without the expansion file the download screen opens
		assertEquals(SampleDownloaderActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void showHideFlipsALawAndHomeListsOnlyFlaggedLaws() throws Exception {
		IndexViewController home = readyHome();
		// With two laws listed, row 3 is Show/Hide.
		tap(home, 3);
		DisplayEditLawsActivity edit = next(home, DisplayEditLawsActivity.class);
		ListView list = edit.getListView();
		// Both laws start flagged, so both items are checked.
		assertEquals(2, list.getCount());
		assertTrue(list.isItemChecked(0) && list.isItemChecked(1));

		// Each click flips one law and saves the flag. The first click hides Title 1 and the
		// second shows it again.
		shadowOf(list).performItemClick(0);
		assertEquals("Title 1 -  Orchard And Garden Code - Hidden", ShadowToast.getTextOfLatestToast());
		// startHome builds a new home instance, so the rows come from the stored flags and not
		// from the old screen.
		assertEquals(asList("Bookmarks", "Title 2", "Show/Hide", "GooglePlay"), titles(startHome()));

		shadowOf(list).performItemClick(0);
		assertEquals("Title 1 -  Orchard And Garden Code - Flagged", ShadowToast.getTextOfLatestToast());
		assertEquals(asList("Bookmarks", "Title 1", "Title 2", "Show/Hide", "GooglePlay"), titles(startHome()));
	}

	@Test
	public void aTapOnTheFirstRowOfAnEmptyLawListOpensShowHide() throws Exception {
		// With ZSTEPONE emptied, no law rows and no Bookmarks row remain, so row 0 is Show/Hide.
		readyHomeThenChangeLawData("DELETE FROM ZSTEPONE");
		IndexViewController home = startHome();
		assertEquals(asList("Show/Hide", "GooglePlay"), titles(home));
		tap(home, 0);
		assertEquals(DisplayEditLawsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void dataCopiedForAnOlderVersionIsCopiedAfresh() throws Exception {
		// Deleting the row with ZCORDER 2 removes Title 2 from the copied database.
		readyHomeThenChangeLawData("DELETE FROM ZSTEPONE WHERE ZCORDER = 2");
		assertEquals(asList("Bookmarks", "Title 1", "Show/Hide", "GooglePlay"), titles(startHome()));
		// This marks the copy as made for an older data version, so the next start copies the
		// bundled data again and Title 2 returns.
		prefs().edit().putInt("CURRENT_DB_VERSION", 2).commit();
		assertEquals(asList("Bookmarks", "Title 1", "Title 2", "Show/Hide", "GooglePlay"), titles(startHome()));
	}

	@Test
	public void anOwnedProductAddsItsLaw() throws Exception {
		// The payload string joins the package name and the product id. resetConfig clears the
		// owned purchases after the test.
		IabHelper.setOwnedPurchases(new Purchase("com.garsavel.lawsapp.market", "com.garsavel.lawsappcom.garsavel.lawsapp.market", 0));
		installObb();
		assertEquals(asList("Bookmarks", "Title 1", "Title 2", "Title 3", "Show/Hide", "GooglePlay"), titles(startHome()));
	}

	@Test
	public void aPurchaseWithAForeignPayloadUnlocksNothing() throws Exception {
		// This is the same product as above, but its payload does not match, so the list equals
		// the free one.
		IabHelper.setOwnedPurchases(new Purchase("com.garsavel.lawsapp.market", "someone-else", 0));
		installObb();
		assertEquals(asList("Bookmarks", "Title 1", "Title 2", "Show/Hide", "GooglePlay"), titles(startHome()));
	}

	@Test
	public void allAccessListsEveryLawWithoutStoreRowOrAds() throws Exception {
		// The "all" product adds Title 3 and removes the GooglePlay row.
		IabHelper.setOwnedPurchases(new Purchase("com.garsavel.lawsapp.all", "com.garsavel.lawsappcom.garsavel.lawsapp.all", 0));
		installObb();
		IndexViewController home = startHome();
		assertEquals(asList("Bookmarks", "Title 1", "Title 2", "Title 3", "Show/Hide"), titles(home));
		assertTrue(Config.getInstance().isPurchasedAll());
		// adViews checks only the direct children of mainlayout.
		assertEquals(0, adViews(home.findViewById(R.id.mainlayout)));
	}

	@Test
	public void unpaidHomeShowsABannerAtTheBottom() throws Exception {
		installObb();
		assertEquals(1, adViews(startHome().findViewById(R.id.mainlayout)));
	}

	@Test
	public void aRunningFreePassShowsNoBanner() throws Exception {
		// An expiry 60000 ms after now keeps the pass running for the whole test.
		prefs().edit().putLong("AD_FREE_ACCESS_EXPIRY", System.currentTimeMillis() + 60000).commit();
		installObb();
		assertEquals(0, adViews(startHome().findViewById(R.id.mainlayout)));
	}

	static void readyHomeThenChangeLawData(String sql) throws Exception {
		readyHome();
		// Flags 0 opens the copied database read-write, so the change lands in the data the next
		// start reads.
		SQLiteDatabase na = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("na").getPath(), null, 0);
		na.execSQL(sql);
		na.close();
	}

	/**
	 * Counts AdView children one level deep only. The cast fails if the layout is not a ViewGroup.
	 */
	static int adViews(View layout) {
		int count = 0;
		ViewGroup group = (ViewGroup) layout;
		for (int i = 0; i < group.getChildCount(); i++) {
			count += group.getChildAt(i) instanceof AdView ? 1 : 0;
		}
		return count;
	}
}
