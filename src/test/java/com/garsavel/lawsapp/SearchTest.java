/*
 * Drives search from any screen whose action bar ends with the search button. The mode and text
 * are entered on the search screen, the results screen is built from the intent it starts, and
 * result rows are read as titles. Results are limited to the listed laws, or to the level the
 * search was started from. The last test calls SearchDBHelper directly on the extracted index
 * database to check how it treats the comma-separated list of law numbers.
 */
package com.garsavel.lawsapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.garsavel.lawsapp.db.SearchDBHelper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The search screen, its three modes and their results. */
public class SearchTest extends LawTestBase {

	static SearchActivity openSearch(Activity from) throws Exception {
		ViewGroup actions = barActions(from, R.id.actionbar);
		// Search is the last action button on each bar that shows it.
		actions.getChildAt(actions.getChildCount() - 1).performClick();
		return next(from, SearchActivity.class);
	}

	static void enter(SearchActivity search, int mode, String text) {
		((RadioButton) search.findViewById(mode)).setChecked(true);
		((EditText) search.findViewById(R.id.searchText)).setText(text);
		// The mode and text are set before the click because the button reads them when pressed.
		search.findViewById(R.id.searchBtn).performClick();
	}

	static SearchResultActivity search(Activity from, int mode, String text) throws Exception {
		SearchActivity search = openSearch(from);
		enter(search, mode, text);
		return next(search, SearchResultActivity.class);
	}

	@Test
	public void threeModesFindTheSectionsTheyName() throws Exception {
		IndexViewController home = readyHome();
		SearchResultActivity full = search(home, R.id.radioSrcFullDesc, "hedges");
		assertEquals("Search Results for - \"hedges\"", barTitle(full, R.id.actionbar));
		// "hedges" finds 8 sections, and the first is section 2 of law 1.
		assertEquals(8, titles(full).size());
		assertEquals("Sec. 2 (1 Orchard And Garden Code)", titles(full).get(0));

		assertEquals(asList("Sec. 3 (1 Orchard And Garden Code)", "Sec. 16 (1 Orchard And Garden Code)",
				"Sec. 29 (1 Orchard And Garden Code)", "Sec. 42 (1 Orchard And Garden Code)", "Sec. 55 (1 Orchard And Garden Code)",
				"Sec. 68 (1 Orchard And Garden Code)", "Sec. 81 (1 Orchard And Garden Code)", "Sec. 94 (1 Orchard And Garden Code)"),
				titles(search(home, R.id.radioSrcTitle, "wells")));
		// Section mode with "14" gives exactly one row.
		SearchResultActivity bySection = search(home, R.id.radioSrcSection, "14");
		assertEquals(asList("Sec. 14 (1 Orchard And Garden Code)"), titles(bySection));

		tap(bySection, 0);
		HTMLSlideActivity slide = next(bySection, HTMLSlideActivity.class);
		// The result row opens the pager at that section, _z_pk 14.
		assertEquals(14, ReadSectionTest.page(slide)._z_pk);
	}

	@Test
	public void shortOrBlankTextShowsTheModesError() throws Exception {
		SearchActivity search = openSearch(readyHome());
		// "ab" has two characters, one short of the three-character minimum. A blank in section
		// mode gives the section error, and neither case starts a screen.
		enter(search, R.id.radioSrcFullDesc, "ab");
		assertEquals("Please enter at least 3 or more characters for search!",
				((EditText) search.findViewById(R.id.searchText)).getError().toString());
		enter(search, R.id.radioSrcSection, " ");
		assertEquals("Please enter section number, ex: 145.6",
				((EditText) search.findViewById(R.id.searchText)).getError().toString());
		assertNull(shadowOf(search).getNextStartedActivity());
	}

	@Test
	public void searchIsDisabledUntilTheIndexesAreSetUp() throws Exception {
		// The screen is built straight from createSearchIntent, without readyHome, so no indexes
		// exist and the button stays disabled.
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
				CommonUtils.createSearchIntent(RuntimeEnvironment.getApplication(), "1,2", null, null)).setup().get();
		assertFalse(search.findViewById(R.id.searchBtn).isEnabled());
	}

	@Test
	public void resultsStayWithinVisibleLawsOrTheLevelSearchedFrom() throws Exception {
		IndexViewController home = readyHome();
		// "stall" only stands in law 3, which is not listed
		SearchResultActivity none = search(home, R.id.radioSrcFullDesc, "stall");
		// With no hits, the table shows one row holding the query and a "No results found!"
		// subtitle.
		assertEquals(asList("Search: stall"), titles(none));
		assertEquals("No results found!", text(table(none).getChildAt(0), R.id.subtitle));

		// Row 2 is law 2. Its first division leads to the third level, and searching from there
		// limits hits to that division.
		tap(home, 2);
		SecondActivity second = next(home, SecondActivity.class);
		tap(second, 0);
		ThirdActivity third = next(second, ThirdActivity.class);
		// under Division 1 of law 2 only: the two Division 2 sections are left out
		List<String> hits = titles(search(third, R.id.radioSrcFullDesc, "clerk"));
		assertEquals(12, hits.size());
		assertEquals("Sec. 203", hits.get(0));
	}

	@Test
	public void moreThanHundredHitsShowAsAList() throws Exception {
		SearchResultActivity results = search(readyHome(), R.id.radioSrcFullDesc, "village clerk");
		ListView list = (ListView) results.findViewById(android.R.id.list);
		// 119 hits exceed 100, so results come as a ListView rather than the table.
		assertEquals(119, list.getAdapter().getCount());
	}

	@Test
	public void indexListMustHoldWholeNumbers() throws Exception {
		readyHome();
		// The parent of the "src" path is the databases folder, passed with a trailing slash.
		String dbPath = RuntimeEnvironment.getApplication().getDatabasePath("src").getParent() + "/";
		SearchDBHelper helper = new SearchDBHelper(RuntimeEnvironment.getApplication(), dbPath);
		// Spaces in " 1, 2" are accepted, and section 201 gives pk 106. With only "1", section 201
		// is not found.
		assertEquals(asList(106), pks(helper.searchDataCur("201", "SRC_TYPE_SECTION", " 1, 2")));
		assertEquals(asList(), pks(helper.searchDataCur("201", "SRC_TYPE_SECTION", "1")));
		try {
			// A list that is not comma-separated whole numbers makes the helper throw
			// IllegalArgumentException instead of running the query.
			helper.searchDataCur("clerk", "SRC_TYPE_DESC", "1) or (1=1");
			fail("a list that is not whole numbers is refused");
		} catch (IllegalArgumentException expected) {
		}
	}

	/**
	 * Reads column 0 of each row, then closes the cursor, so a cursor can be passed here only
	 * once.
	 */
	static List<Integer> pks(Cursor cursor) {
		List<Integer> pks = new ArrayList<Integer>();
		while (cursor.moveToNext()) {
			pks.add(cursor.getInt(0));
		}
		cursor.close();
		return pks;
	}
}
