/*
 * Robolectric tests that walk a law's outline from the home screen through each nested level
 * activity and into section lists and the reader. On every level the first test checks the two
 * rows, opens the second row's sections, then goes down through the first row to the next level
 * class.
 */
package com.garsavel.lawsapp;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

/** The tree of a law, down to level eight, and its section lists. */
public class BrowseTest extends LawTestBase {

	@Test
	public void everyLevelListsItsChildrenAndLeadsToItsSections() throws Exception {
		IndexViewController home = readyHome();
		tap(home, 2);
		Activity level = next(home, SecondActivity.class);
		assertEquals("Title 2 - River And Bridge Law", barTitle(level, R.id.actionbar));

		Class<?>[] levels = { ThirdActivity.class, FourthActivity.class, FifthActivity.class, SixthActivity.class,
				SeventhActivity.class, EighthActivity.class };
		// rows[i] is what the current level lists before moving on to levels[i]; SecondActivity
		// lists Division 1 and Division 2.
		String[] rows = { "Division", "Chapter", "Article", "Part", "Sub Chapter", "Sub Article" };
		// Each level's second row holds the next two sections: 201-202 first, then 203-204, up to
		// 211-212, and the last level's single row holds 213-214.
		int section = 201;
		for (int i = 0; i < levels.length; i++) {
			assertEquals(asList(rows[i] + " 1", rows[i] + " 2"), titles(level));
			// The count column shows the row's section range after a section sign.
			assertEquals("\u00A7 " + section + "-" + (section + 1), text(table(level).getChildAt(1), R.id.itemCount));
			tap(level, 1);
			SectionActivity sections = next(level, SectionActivity.class);
			assertEquals(asList("Sec. " + section, "Sec. " + (section + 1)), titles(sections));
			section += 2;
			tap(level, 0);
			level = next(level, levels[i].asSubclass(Activity.class));
		}
		assertEquals(asList("Sub Division 1"), titles(level));
		tap(level, 0);
		SectionActivity last = next(level, SectionActivity.class);
		assertEquals(asList("Sec. 213", "Sec. 214"), titles(last));
		assertEquals("Sub Div. 1 - Keystone Marks", barTitle(last, R.id.actionbar));
	}

	@Test
	public void moreThanHundredSectionsShowAsAList() throws Exception {
		IndexViewController home = readyHome();
		tap(home, 1);
		SectionActivity sections = next(home, SectionActivity.class);
		// With 105 sections, the screen uses a ListView instead of the table.
		ListView list = (ListView) sections.findViewById(android.R.id.list);
		assertEquals(105, list.getAdapter().getCount());
		View row = list.getAdapter().getView(104, null, list);
		assertEquals("Sec. 105", text(row, R.id.title));
		row.performClick();
		HTMLSlideActivity slide = next(sections, HTMLSlideActivity.class);
		// Tapping position 104 opens the reader on page 104, whose text is Sec. 105.
		assertEquals(104, slide.mViewPager.getCurrentItem());
		assertTrue(slide.mMyFragmentPagerAdapter.getFragment(104).polishHTMLData().contains("Sec. 105."));
	}
}
