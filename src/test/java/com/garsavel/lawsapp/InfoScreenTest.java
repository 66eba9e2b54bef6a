/*
 * Opens the info screen from a ready home screen through its second action button, then presses
 * the screen's buttons. It checks the intent each press starts, the HTML its web views load and
 * the preferences it changes. click returns the next started intent, or null when a press starts
 * nothing; the logo and test-mode cases rely on that null.
 */
package com.garsavel.lawsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.garsavel.lawsapp.common.LawProperties;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Info screen and disclaimer. */
public class InfoScreenTest extends LawTestBase {

	static InfoViewActivity openInfo() throws Exception {
		IndexViewController home = readyHome();
		// Child 1 is the info button, because the bar holds show/hide, info and search in that
		// order.
		barActions(home, R.id.actionbar).getChildAt(1).performClick();
		return next(home, InfoViewActivity.class);
	}

	static Intent click(InfoViewActivity info, int id) {
		info.findViewById(id).performClick();
		// getNextStartedActivity removes the intent it returns, so each call sees only what the
		// last press started.
		return shadowOf(info).getNextStartedActivity();
	}

	@Test
	public void contactPageAndButtons() throws Exception {
		InfoViewActivity info = openInfo();
		String page = shadowOf((WebView) info.findViewById(R.id.web_info_msg)).getLastLoadData().data;
		assertTrue(page.contains("Sample Laws of Garsavel<br/>(v1.3)<br/>App Updated : 2026-11-30"));
		assertTrue(page.contains("support@garsavel.example") && page.contains("lawlib 2.4"));

		assertEquals(DisplayEditLawsActivity.class.getName(), click(info, R.id.btnEditLaws).getComponent().getClassName());
		assertEquals(AngadiActivity.class.getName(), click(info, R.id.imgBtnInApps).getComponent().getClassName());
		// Feedback and tell-a-friend start a chooser, and the mail intent itself is the chooser's
		// EXTRA_INTENT.
		Intent feedback = click(info, R.id.btnFeedback).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("support@garsavel.example", feedback.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertTrue(feedback.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("SAMPLE_LAWS 1.3 (lawlib 2.4)"));
		Intent friend = click(info, R.id.btnTellFriend).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(friend.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
				.contains("https://play.google.com/store/apps/details?id=com.garsavel.lawsapp"));
		assertNull(friend.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("market://details?id=com.garsavel.lawsapp", click(info, R.id.btnRate).getDataString());
		assertEquals("market://search?q=pub:Garsavel", click(info, R.id.imgBtnMoreApps).getDataString());
		assertEquals("More law apps", ((android.widget.Button) info.findViewById(R.id.btnMoreApps)).getText().toString());
	}

	@Test
	public void rateAndMoreAppsWithoutAStoreAppKeepTheScreen() throws Exception {
		InfoViewActivity info = openInfo();
		// With activity checking on, starting an intent that no activity handles throws. The
		// screen must absorb that failure and stay open.
		shadowOf(info.getApplication()).checkActivities(true);
		info.findViewById(R.id.btnRate).performClick();
		info.findViewById(R.id.btnMoreApps).performClick();
		assertFalse(info.isFinishing());
	}

	@Test
	public void sixLogoTapsOpenTheSettingsPage() throws Exception {
		InfoViewActivity info = openInfo();
		// The first five logo taps start nothing, and the sixth opens the settings page.
		for (int i = 0; i < 5; i++) {
			assertNull(click(info, R.id.imageViewLogo));
		}
		Intent config = click(info, R.id.imageViewLogo);
		assertEquals(EleventhActivity.class.getName(), config.getComponent().getClassName());
		// The settings page is built from the returned intent, as the system would start it, so
		// its extras reach it.
		EleventhActivity page = Robolectric.buildActivity(EleventhActivity.class, config).setup().get();
		String html = shadowOf((WebView) page.findViewById(R.id.web_data_msg)).getLastLoadData().data;
		assertTrue(html.contains("Config{") && html.contains("KEY_FILE_COPY_STATUS: VALUE_FILE_COPIED"));
	}

	@Test
	public void inTestEnvironmentTheMoreAppsImageResetsPurchases() throws Exception {
		InfoViewActivity info = openInfo();
		// A non-empty value is stored first so that the reset shows as an empty string afterwards.
		prefs().edit().putString("BEEGA", ",3").commit();
		LawProperties.isTestEnv = true;
		try {
			// In test mode the press resets purchases instead of starting the store search.
			assertNull(click(info, R.id.imgBtnMoreApps));
		} finally {
			LawProperties.isTestEnv = false;
		}
		assertEquals("", prefs().getString("BEEGA", null));
	}

	@Test
	public void disclaimerShowsTheDisclaimerPage() throws Exception {
		InfoViewActivity info = openInfo();
		// The disclaimer is built from the intent the button started.
		DisclaimerActivity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class,
				click(info, R.id.btnDisclaimer)).setup().get();
		String html = shadowOf((WebView) disclaimer.findViewById(R.id.web_disclaimer)).getLastLoadData().data;
		assertTrue(html.contains("<u>DISCLAIMER</u>") && html.contains("Terms and Conditions"));
		assertEquals("Sample Laws of Garsavel", barTitle(disclaimer, R.id.actionbar));
	}
}
