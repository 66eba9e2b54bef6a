/*
 * Shows an info screen whose paired text and image buttons, plus the logo, all feed one click
 * handler that opens other screens, email choosers or store pages. onCreate reads the law list
 * string and the all-purchased flag from the launching intent's extras, and onClick forwards both
 * to DisplayEditLawsActivity. Whether the in-app button shows is decided once, at creation, from
 * LawProperties and the Config purchase state. Logo taps are counted in a static field that
 * onCreate resets, so six taps open EleventhActivity.
 */
package com.garsavel.lawsapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ShareActionProvider;
import android.widget.Toast;

import com.garsavel.lawsapp.common.Config;
import com.garsavel.lawsapp.common.LawInAppList;
import com.garsavel.lawsapp.common.LawProperties;
import com.markupartist.android.widget.ActionBar;

import org.apache.commons.lang3.StringUtils;

public class InfoViewActivity extends Activity implements View.OnClickListener {

	Button buttonEditLaws, buttonDisclaimer, buttonFeedback, buttonTellFriend, buttonRateApp, buttonMoreApp, buttonInApp;
	private ShareActionProvider mShareActionProvider;
	/**
	 * Static, so it is shared across instances of this activity; onCreate sets it back to 0 so a
	 * new screen starts a fresh count.
	 */
	static int imageClick = 0;
	boolean allPurchased;
	String availableLawsList;
	ImageButton imgBtnEditLaws, imgBtnDisclaimer, imgBtnFeedback, imgBtnTellFriend, imgBtnRateApp, imgBtnMoreApp,
			imgBtnInApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_view);
		// The launching intent must carry extras; these two values are only kept so they can be
		// passed on when the edit-laws screen opens.
		Bundle gotBasket = getIntent().getExtras();
		availableLawsList = gotBasket.getString("SRC_INDEX_ID");
		allPurchased = gotBasket.getBoolean("KEY_PURCHASED_ALL");

		ActionBar actionBar = (ActionBar) findViewById(R.id.actionbar);
		// The home slot acts like the Back key; the IntentAction added below gives the jump to the
		// home screen.
		actionBar.setHomeAction(new ActionBar.Action() {
			public void performAction(View view) {
				onBackPressed();
			}

			@Override
			public int getDrawable() {
				return R.drawable.back_icongray;
			}
		});

		actionBar.addAction(new ActionBar.IntentAction(this, CommonUtils.createIntent(this),
				R.drawable.ic_title_home_default));

		actionBar.setTitle(LawProperties.appFULLName);
		buttonEditLaws = (Button) findViewById(R.id.btnEditLaws);
		buttonDisclaimer = (Button) findViewById(R.id.btnDisclaimer);
		buttonFeedback = (Button) findViewById(R.id.btnFeedback);
		buttonTellFriend = (Button) findViewById(R.id.btnTellFriend);
		buttonRateApp = (Button) findViewById(R.id.btnRate);
		buttonMoreApp = (Button) findViewById(R.id.btnMoreApps);
		buttonInApp = (Button) findViewById(R.id.btnInApps);

		imgBtnEditLaws = (ImageButton) findViewById(R.id.imgBtnEditLaws);
		imgBtnDisclaimer = (ImageButton) findViewById(R.id.imgBtnDisclaimer);
		imgBtnFeedback = (ImageButton) findViewById(R.id.imgBtnFeedback);
		imgBtnTellFriend = (ImageButton) findViewById(R.id.imgBtnTellFriend);
		imgBtnRateApp = (ImageButton) findViewById(R.id.imgBtnRate);
		imgBtnMoreApp = (ImageButton) findViewById(R.id.imgBtnMoreApps);
		imgBtnInApp = (ImageButton) findViewById(R.id.imgBtnInApps);

		// Set Listener
		buttonEditLaws.setOnClickListener(this);
		buttonDisclaimer.setOnClickListener(this);
		buttonFeedback.setOnClickListener(this);
		buttonTellFriend.setOnClickListener(this);
		buttonRateApp.setOnClickListener(this);
		buttonMoreApp.setOnClickListener(this);
		buttonInApp.setOnClickListener(this);

		imgBtnEditLaws.setOnClickListener(this);
		imgBtnDisclaimer.setOnClickListener(this);
		imgBtnFeedback.setOnClickListener(this);
		imgBtnTellFriend.setOnClickListener(this);
		imgBtnRateApp.setOnClickListener(this);
		imgBtnMoreApp.setOnClickListener(this);
		imgBtnInApp.setOnClickListener(this);

		SharedPreferences sharedPreferences = getSharedPreferences(LawProperties.appNameIdentifier, MODE_PRIVATE);
		boolean inAppEnable = false;
		// The button is offered unless everything is bought and subscription-only is off; for
		// example, all purchased with subscription-only false gives false and hides it, while all
		// purchased with subscription-only true keeps it. Test builds always show it.
		if (LawProperties.hasInAppPurchase) {
			inAppEnable = (Config.getInstance().isPurchasedAll() && !Config.getInstance().isPreferenceOnlyToSubscription()) ? false
					: true;
			if (LawProperties.isTestEnv) {
				inAppEnable = true;
			}
		}

		if (inAppEnable) {
			imgBtnInApp.setEnabled(true);
			buttonInApp.setEnabled(true);
			// A blank label from Config leaves the layout's default text in place.
			if (StringUtils.isNotBlank(Config.getInstance().getLabel_activate_more()))
				buttonInApp.setText(Config.getInstance().getLabel_activate_more());
		} else {
			// GONE rather than disabled, so the hidden pair takes no room in the layout.
			imgBtnInApp.setVisibility(View.GONE);
			buttonInApp.setVisibility(View.GONE);
		}

		ImageView img = (ImageView) findViewById(R.id.imageViewLogo);
		if (LawProperties.isLogoAvailable) {
			img.setImageResource(R.drawable.logo);
		} else {
			img.setImageResource(R.drawable.ic_launcher);
		}
		imageClick = 0;
		img.setOnClickListener(this);

		if (StringUtils.isNotBlank(LawProperties.MORE_APPS_BTN_NAME)) {
			buttonMoreApp.setText(LawProperties.MORE_APPS_BTN_NAME);
		}
		WebView engine = (WebView) findViewById(R.id.web_info_msg);
		// The contact message is HTML and is rendered in the WebView instead of a plain text view.
		engine.loadData(LawProperties.getCONTACT_INFO_MSG(), "text/html; charset=utf-8", "UTF-8");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private void logAnalytics(String act) {
	}

	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnEditLaws:
		case R.id.imgBtnEditLaws:
			logAnalytics("SHOW_HIDE_LAWS");
			Intent i = new Intent(this, DisplayEditLawsActivity.class);
			Bundle basket = new Bundle();
			basket.putString("SRC_INDEX_ID", availableLawsList);
			basket.putBoolean("KEY_PURCHASED_ALL", allPurchased);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnDisclaimer:
		case R.id.imgBtnDisclaimer:
			logAnalytics("DISCLAIMER");
			i = new Intent(this, DisclaimerActivity.class);
			startActivity(i);
			break;
		case R.id.btnFeedback:
		case R.id.imgBtnFeedback:
			logAnalytics("FEED_BACK");
			// Feedback mail is prefilled with the developer address and subject, with an empty
			// body.
			sendEmail(LawProperties.FEEDBACK_EMAIL_SUB, "", LawProperties.DEVELOPER_EMAIL_ID);
			break;
		case R.id.btnTellFriend:
		case R.id.imgBtnTellFriend:
			logAnalytics("TELL_A_FRIEND");
			// A null recipient makes sendEmail skip EXTRA_EMAIL, so the user picks whom to tell.
			sendEmail(LawProperties.appFULLName, LawProperties.getAppMarketingText(), null);
			break;
		case R.id.btnRate:
		case R.id.imgBtnRate:
			logAnalytics("RATE");
			Uri marketUri = Uri.parse("market://details?id=" + getPackageName());
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(marketUri);
			try {
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "No app store found", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btnMoreApps:
		case R.id.imgBtnMoreApps:
			logAnalytics("MORE_APPS");
			// Only the image button in a test build takes this branch; the text button, and every
			// button in other builds, opens the publisher search.
			if (v.getId() == R.id.imgBtnMoreApps && LawProperties.isTestEnv) {
				// Test builds: the image button resets the stored purchase state
				SharedPreferences sharedPreferences = getSharedPreferences(LawProperties.appNameIdentifier,
						MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("BEEGA", "");
				// commit writes the change at once, so the cleared all-purchased flag is stored
				// before the click returns.
				editor.putBoolean(LawInAppList.ALL_PURCHASED_KEY, false);
				editor.commit();
			} else {
				// Searches the store for every app listed under the developer id.
				marketUri = Uri.parse("market://search?q=pub:" + LawProperties.DEVELOPER_ID);
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(marketUri);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(this, "No app store found", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.btnInApps:
		case R.id.imgBtnInApps:
			logAnalytics("IN_APP_PURCHASE");
			i = new Intent(this, AngadiActivity.class);
			// The purchase screen is started with an empty bundle, so it gets no context from this
			// screen.
			basket = new Bundle();
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.imageViewLogo:
			// Taps 1 to 5 only count; the sixth makes the count exceed 5, resets it to 0 and opens
			// the screen.
			imageClick++;
			if (imageClick > 5) {
				imageClick = 0;
				i = new Intent(this, EleventhActivity.class);
				startActivity(i);
			}
			break;
		}

	}

	/**
	 * The subject goes through CommonUtils.escapeUnHTML and the body through Html.fromHtml, so
	 * HTML markup in the body arrives as styled text; the recipient is added only when not blank,
	 * and the chooser lets the user pick a mail app each time.
	 */
	private void sendEmail(String subject, String msgBody, String sendTo) {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, CommonUtils.escapeUnHTML(subject));
		if (StringUtils.isNotBlank(sendTo))
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { sendTo });
		emailIntent.setType("text/plain");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(msgBody));
		this.startActivity(Intent.createChooser(emailIntent, "Send your email in:"));
	}

	private void shareVia(String subject, String msgBody, String sendTo) {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, CommonUtils.escapeUnHTML(subject));
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(msgBody));
		this.startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

}
