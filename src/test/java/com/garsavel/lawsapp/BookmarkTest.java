/*
 * Robolectric tests of bookmarks, built on LawTestBase helpers that start the home screen, tap
 * table rows and follow the next started activity. bookmark writes a row straight through
 * BookMarkDBHelper, and openBookmarks reaches the list from the home screen. markAsLastVersion
 * lowers the stored version, so the next helper open runs the upgrade that re-points bookmarks.
 * The upgrade tests then read the rows back and check which ZCORDER values remain.
 */
package com.garsavel.lawsapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.garsavel.lawsapp.common.LawApplication;
import com.garsavel.lawsapp.db.BookMarkDBHelper;
import com.garsavel.lawsapp.db.DatabaseHelperOrmLite;
import com.garsavel.lawsapp.domain.ZBookmarkLaw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Bookmarks toggled in the reader, listed from home, and re-pointed after an update. */
public class BookmarkTest extends LawTestBase {

	/**
	 * zzhs is the section key the upgrade matches on first; a value that matches no section, such
	 * as gone, leaves the upgrade to its search match.
	 */
	static void bookmark(int order, int law, String index, String lawName, String desc, String zzhs) {
		ZBookmarkLaw mark = new ZBookmarkLaw(zzhs);
		mark.setZCORDER(order);
		mark.setZLAWNO(law);
		mark.setZDSECINDEX(index);
		mark.setZALAWNAM(lawName);
		mark.setZFCODEDESC(desc);
		new BookMarkDBHelper(RuntimeEnvironment.getApplication()).setBookMarkLawDao(mark);
	}

	/** The bookmark database as the previous app version left it, so the next open upgrades it. */
	static void markAsLastVersion() {
		// Flags 0 opens the file read-write, which setVersion needs.
		SQLiteDatabase fav = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("fav01").getPath(), null, 0);
		// Version 2 is one below the version 3 checked after the upgrade, so the next
		// BookMarkDBHelper open runs its upgrade.
		fav.setVersion(2);
		fav.close();
	}

	static String zzhsOfSection(int id) throws Exception {
		// queryForId takes the Z_PK value, and the returned ZZHS lets a bookmark match that
		// section by key.
		return new DatabaseHelperOrmLite(RuntimeEnvironment.getApplication()).getSectionLawDao().queryForId(id).getZZHS();
	}

	static BookmarkActivity openBookmarks() throws Exception {
		IndexViewController home = startHome();
		// Row 0 of the home table leads to the bookmark list.
		tap(home, 0);
		return next(home, BookmarkActivity.class);
	}

	@Test
	public void readerTogglesTheBookmarkOfItsSection() throws Exception {
		HTMLSlideActivity slide = ReadSectionTest.openFirstSection();
		// another section's bookmark, made first, so that its own key is 1, Sec. 1's id
		bookmark(5, 1, "Sec. 5", "ORCHARD AND GARDEN CODE", "BOUNDARY HEDGES", "x");
		// Child 0 of the reader's action bar actions toggles the bookmark of the section on
		// screen.
		barActions(slide, R.id.actionbar).getChildAt(0).performClick();
		assertEquals("Bookmark added!", ShadowToast.getTextOfLatestToast());
		BookmarkActivity list = openBookmarks();
		// Entries read as the section index followed by the law name in brackets.
		assertEquals(asList("Sec. 1 (ORCHARD AND GARDEN CODE)", "Sec. 5 (ORCHARD AND GARDEN CODE)"), titles(list));

		barActions(slide, R.id.actionbar).getChildAt(0).performClick();
		assertEquals("Bookmark removed!", ShadowToast.getTextOfLatestToast());
		assertEquals(asList("Sec. 5 (ORCHARD AND GARDEN CODE)"), titles(openBookmarks()));
	}

	@Test
	public void listShowsBookmarksOfVisibleLawsAndOpensThem() throws Exception {
		readyHome();
		// This bookmark is made to be left out, since the list shows only laws visible on the home
		// screen.
		bookmark(106, 2, "Sec. 201", "RIVER AND BRIDGE LAW", "WHAT A RIVER IS", "x");
		bookmark(120, 3, "Sec. 301", "MARKET STALL ORDINANCE", "STALL SIZES", "y");
		BookmarkActivity list = openBookmarks();
		assertEquals(asList("Sec. 201 (RIVER AND BRIDGE LAW)"), titles(list));

		tap(list, 0);
		HTMLSlideActivity slide = next(list, HTMLSlideActivity.class);
		// Opening a bookmark shows its section in the reader and stores its ZCORDER, 106, in the
		// application as zAfm.
		assertEquals(106, ReadSectionTest.page(slide)._z_pk);
		assertEquals(106, ((LawApplication) slide.getApplication()).getzAfm());
	}

	@Test
	public void versionChangeRepointsOrDropsBookmarks() throws Exception {
		readyHome();
		String zzhsOfFive = zzhsOfSection(5);
		bookmark(900, 1, "Sec. 5", "ORCHARD AND GARDEN CODE", "BOUNDARY HEDGES", zzhsOfFive);
		bookmark(901, 3, "Sec. 303", "MARKET STALL ORDINANCE", "MARKET DAYS", "gone");
		bookmark(902, 3, "Sec. 302", "MARKET STALL ORDINANCE", "STALL FEES", "gone");
		bookmark(903, 3, "Sec. 309", "MARKET STALL ORDINANCE", "STALL WALLS", "gone");
		bookmark(122, 3, "Sec. 302", "MARKET STALL ORDINANCE", "STALL FEES FROM NEXT YEAR", "gone");
		markAsLastVersion();

		// The orders are sorted so that the check does not depend on the order the DAO returns.
		List<Integer> orders = new ArrayList<Integer>();
		for (ZBookmarkLaw mark : new BookMarkDBHelper(RuntimeEnvironment.getApplication()).getBookMarkLawDao().queryForAll()) {
			orders.add(mark.getZCORDER());
		}
		Collections.sort(orders);
		// by ZZHS 900 -> 5; by one search match 901 -> 123; several (902) and none (903) are
		// dropped; 122 is itself one of its matches and stays
		assertEquals(asList(5, 122, 123), orders);
		// The upgrade also raises the stored version to 3.
		assertTrue(new BookMarkDBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().getVersion() == 3);
	}

	@Test
	public void aRepointedBookmarkIsKeptWhenALaterOneWithItsNewOrderIsDropped() throws Exception {
		readyHome();
		String zzhsOfFive = zzhsOfSection(5);
		// Order 3 is re-pointed to 5 by its ZZHS, while the later bookmark that already holds
		// order 5 matches nothing and is dropped; the re-pointed one must survive even though it
		// shares that order.
		bookmark(3, 1, "Sec. 5", "ORCHARD AND GARDEN CODE", "BOUNDARY HEDGES", zzhsOfFive);
		bookmark(5, 3, "Sec. 302", "MARKET STALL ORDINANCE", "STALL FEES", "gone");
		markAsLastVersion();

		List<ZBookmarkLaw> marks = new BookMarkDBHelper(RuntimeEnvironment.getApplication()).getBookMarkLawDao().queryForAll();
		assertEquals(1, marks.size());
		assertEquals("Sec. 5", marks.get(0).getZDSECINDEX());
		assertEquals(5, marks.get(0).getZCORDER());
	}
}
