/*
 * Reaches a section the way a user does: home, law 1, its section list, then the first item. It
 * then drives the section pager through its top and bottom action bars by button index. page reads
 * the fragment at the pager's current item, so it follows next and back presses. reopen builds a
 * fresh pager from the same intent so preferences changed in between are read anew. Font size,
 * expand state and the interstitial counter are kept in the shared preferences that the assertions
 * read.
 */
package com.garsavel.lawsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Reading sections, links inside a section, and the pager's font and ad rules. */
public class ReadSectionTest extends LawTestBase {

	/** Section 1 from the list of law 1, as the home screen opens it. */
	static HTMLSlideActivity openFirstSection() throws Exception {
		IndexViewController home = readyHome();
		// Row 1 is the first law, after Bookmarks.
		tap(home, 1);
		SectionActivity sections = next(home, SectionActivity.class);
		android.widget.ListView list = (android.widget.ListView) sections.findViewById(android.R.id.list);
		// Clicking the view the adapter builds for position 0 opens section 1.
		list.getAdapter().getView(0, null, list).performClick();
		return next(sections, HTMLSlideActivity.class);
	}

	static HtmlViewActivity page(HTMLSlideActivity slide) {
		// The fragment is looked up by the pager's current position, so after a page change it
		// returns the new section.
		return slide.mMyFragmentPagerAdapter.getFragment(slide.mViewPager.getCurrentItem());
	}

	static void press(HTMLSlideActivity slide, int bar, int action) {
		barActions(slide, bar).getChildAt(action).performClick();
	}

	@Test
	public void sectionShowsTitleBreadcrumbAndTextAndPagesThroughTheLaw() throws Exception {
		HTMLSlideActivity slide = openFirstSection();
		assertEquals("Sample Laws", barTitle(slide, R.id.actionbar));
		String html = page(slide).polishHTMLData();
		assertTrue(html.contains("<h2>1 - Orchard And Garden Code</h2>"));
		assertTrue(html.contains("<h3>Sec. 1. Planting Of Fruit Trees</h3>"));
		assertTrue(html.contains("the rule on planting of fruit trees"));

		// Here _z_pk follows section order: next from 1 gives 2, and back returns to 1.
		press(slide, R.id.actionbarBtm, 3); // next
		assertEquals(2, page(slide)._z_pk);
		// Section 2 links to section 3 through the law-app scheme, the same form the popup test
		// feeds in.
		assertTrue(page(slide).polishHTMLData().contains("href=\"law-app://SECTION?STPO=3\""));
		press(slide, R.id.actionbarBtm, 2); // back
		assertEquals(1, page(slide)._z_pk);
	}

	@Test
	public void expandHidesTheBreadcrumbAndEmailSendsTheSection() throws Exception {
		HTMLSlideActivity slide = openFirstSection();
		// Bottom button 1 stores expand as "YES", and the reloaded page drops its h2 breadcrumb.
		press(slide, R.id.actionbarBtm, 1);
		assertEquals("YES", prefs().getString("EXPAND_KEY", ""));
		WebView web = (WebView) page(slide).getView().findViewById(R.id.web_engine);
		assertFalse(shadowOf(web).getLastLoadData().data.contains("<h2>"));

		press(slide, R.id.actionbar, 1);
		Intent chooser = shadowOf(slide).getNextStartedActivity();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Sample Laws : Sec. 1. Planting Of Fruit Trees", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void fontStepsStayWithinTwelveAndTwentySixAndAreKept() throws Exception {
		HTMLSlideActivity slide = openFirstSection();
		// Top button 3 raises the size by one step, to 17 from the default, and the web view picks
		// up the same value.
		press(slide, R.id.actionbar, 3);
		assertEquals(17, prefs().getInt("KEY_HTML_FONT_SIZE", 0));
		WebView web = (WebView) page(slide).getView().findViewById(R.id.web_engine);
		assertEquals(17, web.getSettings().getDefaultFontSize());

		// At 26, the top of the range, a raise leaves 26. At 12, a lowering keeps 12 and a raise
		// gives 13.
		prefs().edit().putInt("KEY_HTML_FONT_SIZE", 26).commit();
		// The new pager reads the size just stored instead of the one the old screen held.
		slide = reopen(slide);
		press(slide, R.id.actionbar, 3);
		assertEquals(26, prefs().getInt("KEY_HTML_FONT_SIZE", 0));

		prefs().edit().putInt("KEY_HTML_FONT_SIZE", 12).commit();
		slide = reopen(slide);
		press(slide, R.id.actionbar, 2);
		assertEquals(12, prefs().getInt("KEY_HTML_FONT_SIZE", 0));
		press(slide, R.id.actionbar, 3);
		assertEquals(13, prefs().getInt("KEY_HTML_FONT_SIZE", 0));
	}

	@Test
	public void bookmarkAndEmailStillReachThePageAfterTheScreenIsRecreated() throws Exception {
		HTMLSlideActivity first = openFirstSection();
		// recreate() destroys and rebuilds the screen as a configuration change would. Bookmark
		// and email must still find the current page afterwards.
		HTMLSlideActivity slide = Robolectric.buildActivity(HTMLSlideActivity.class, first.getIntent())
				.setup().recreate().get();
		settle();
		press(slide, R.id.actionbar, 0);
		assertEquals("Bookmark added!", ShadowToast.getTextOfLatestToast());
		press(slide, R.id.actionbar, 1);
		Intent mail = shadowOf(slide).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Sample Laws : Sec. 1. Planting Of Fruit Trees", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("text/plain", mail.getType());
	}

	static HTMLSlideActivity reopen(HTMLSlideActivity slide) throws Exception {
		HTMLSlideActivity again = Robolectric.buildActivity(HTMLSlideActivity.class, slide.getIntent()).setup().get();
		settle();
		return again;
	}

	@Test
	public void unpaidReaderHasTheCartAndABannerAboveTheBottomBar() throws Exception {
		HTMLSlideActivity slide = openFirstSection();
		// For an unpaid reader, bottom button 0 opens the store screen.
		press(slide, R.id.actionbarBtm, 0);
		assertEquals(AngadiActivity.class.getName(), shadowOf(slide).getNextStartedActivity().getComponent().getClassName());
		ViewGroup layout = (ViewGroup) slide.findViewById(R.id.htmlviewlayout);
		assertEquals(1, HomeScreenTest.adViews(layout));
	}

	@Test
	public void interstitialCounterCountsOpeningsAndWaitsForALoadedAd() throws Exception {
		// Opening a section adds one to the counter, so the stored 7 becomes 8.
		prefs().edit().putInt("AD_INTERSTITIAL_LIMIT", 7).commit();
		HTMLSlideActivity slide = openFirstSection();
		assertEquals(8, prefs().getInt("AD_INTERSTITIAL_LIMIT", 0));
		// over the limit of 5, but no ad has loaded: the count is kept for a later try
		barActions(slide, R.id.actionbarBtm).getChildAt(3).performClick();
		assertEquals(8, prefs().getInt("AD_INTERSTITIAL_LIMIT", 0));
	}

	@Test
	public void sectionLinkOpensTheSectionInAPopup() throws Exception {
		HTMLSlideActivity slide = openFirstSection();
		WebView web = (WebView) page(slide).getView().findViewById(R.id.web_engine);
		// Returning true means the page handles the link itself; STPO=3 shows section 3 in a
		// dialog.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "law-app://SECTION?STPO=3"));

		AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Sec. 3. Shared Wells", shadowOf(popup).getTitle().toString());
		String html = shadowOf((WebView) shadowOf(popup).getView()).getLastLoadData().data;
		assertTrue(html.contains("the rule on shared wells"));
	}

	@Test
	public void webLinkOpensInAPopup() throws Exception {
		HTMLSlideActivity slide = openFirstSection();
		WebView web = (WebView) page(slide).getView().findViewById(R.id.web_engine);
		// A plain web link loads by URL into the popup's web view, not as data.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost:8080/orchard-guide");
		AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("http://localhost:8080/orchard-guide", shadowOf((WebView) shadowOf(popup).getView()).getLastLoadedUrl());
	}
}
