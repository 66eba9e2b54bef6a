/*
 * Static helpers for a law-reading app: they turn section and step records into HTML strings,
 * build screen intents with extras, read section rows from two local databases, and attach banner
 * ads. The HTML builders fit together. getSecTitle, getSectionBreadCrumb and
 * processesSectionDescription produce a title, a breadcrumb and a body, which polishHTMLData wraps
 * into one page. The purchase flag held by the Config singleton decides whether body text is
 * shortened, whether ads are placed, and whether extra bottom padding is added. The replace and
 * escape helpers return BLANK instead of null for blank input. The comma-list helpers drop a
 * trailing comma before a list goes into intent extras.
 */
package com.garsavel.lawsapp;

import static com.garsavel.lawsapp.ConstantsTVN.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.garsavel.lawsapp.common.Config;
import com.garsavel.lawsapp.common.LawInAppList;
import com.garsavel.lawsapp.common.LawProperties;
import com.garsavel.lawsapp.db.DatabaseHelperOrmLite;
import com.garsavel.lawsapp.db.SearchDBHelper;
import com.garsavel.lawsapp.domain.ZSectionLaw;
import com.garsavel.lawsapp.domain.ZStepOne;
import com.garsavel.lawsapp.util.Purchase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

/**
 * Extending Activity lets getAvailableLaws call getSharedPreferences, so that one method needs a
 * live Activity instance. Every other method is static and takes a Context where it needs one.
 */
public class CommonUtils extends Activity {

	public static String className = "CommonUtils";

	/**
	 * Blank arguments become BLANK, so the page never contains the text "null". Only secDesc goes
	 * through replaceHTML's marker substitution; the header is inserted as given.
	 */
	public static String buildHtmlPage(String headerDesc, String secDesc) {

		headerDesc = StringUtils.isBlank(headerDesc) ? BLANK : headerDesc;
		secDesc = StringUtils.isBlank(secDesc) ? BLANK : secDesc;

		StringBuilder htmlStrBuilder = new StringBuilder();
		htmlStrBuilder.append("<html>" + "<body>");
		htmlStrBuilder.append(headerDesc).append("<hr/>").append("<br/>");
		htmlStrBuilder.append(replaceHTML(secDesc));
		htmlStrBuilder.append("</body>" + "</html>");
		return htmlStrBuilder.toString();
	}

	/**
	 * Returns a fixed inline script block, for example to splice into a page built by the other
	 * HTML helpers.
	 */
	public static String getHtmlScript() {
		StringBuilder script = new StringBuilder();
		script.append("<script type=").append("\"text/javascript\"").append(">");
		script.append("function abc(){");
		script.append("alert('hi');");
		script.append("}");
		script.append("</script>");
		return script.toString();
	}

	/**
	 * Declares UTF-8 so a WebView decodes non-ASCII text, such as the section sign, correctly.
	 */
	public static String getHtmlHead() {
		StringBuilder head = new StringBuilder();
		head.append("<head>");
		head.append("<meta http-equiv=").append("\"Content-Type\"")
				.append(" content=").append("\"text/html; charset=utf-8\"")
				.append(">");
		head.append("</head>");
		return head.toString();
	}

	/**
	 * The leading blank lines leave room above the device model and OS release string, which sit
	 * at the bottom of the body.
	 */
	public static String getFeedBackEmailBody() {

		String PhoneModel = android.os.Build.MODEL; // Device model
		String AndroidVersion = android.os.Build.VERSION.RELEASE; // Android version

		String body = "\n\n\n\n\n" + PhoneModel + "\n" + AndroidVersion;
		return body;
	}

	public static String replaceHTML(String query) {

		String replacedWord = BLANK;
		if (StringUtils.isNotBlank(query)) {
			replacedWord = query.replace("(aruDC)", "Diagnosis Code:")
					.replace("(aruD)", "</div>").replace("(aru1)", "<div>")
					.replace("(aru2)", "<div>").replace("(aru3)", "<div>")
					.replace("(aru4)", "<div>").replace("(aru5)", "<div>")
					.replace("(aru6)", "<div>")
					.replace(SYMBOL_SECTION, "&#167; ");
		}
		return replacedWord;
	}

	/**
	 * Escapes the text with Commons Lang's HTML4 rules, so a description containing "<" or "&"
	 * displays as text instead of being read as markup.
	 */
	public static String escapeHTML(String query) {

		String replacedWord = BLANK;
		if (StringUtils.isNotBlank(query)) {
			replacedWord = StringEscapeUtils.escapeHtml4(query);
		}
		return replacedWord;
	}

	public static String escapeUnHTML(String query) {

		String replacedWord = BLANK;
		if (StringUtils.isNotBlank(query)) {
			replacedWord = StringEscapeUtils.unescapeHtml4(query);
		}
		return replacedWord;
	}

	/**
	 * FLAG_ACTIVITY_CLEAR_TOP reuses an existing IndexViewController in the task and finishes the
	 * activities above it, instead of stacking a new copy.
	 */
	public static Intent createIntent(Context context) {
		Intent i = new Intent(context, IndexViewController.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return i;
	}
	
	public static Intent createIntentSelectDeSelect(Context context) {
		Intent i = new Intent(context, IndexViewController.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return i;
	}

	/**
	 * The index list goes through removeLastComma, so "3,7," arrives in SearchActivity as "3,7".
	 * stepLink and stepPk are passed unchanged.
	 */
	public static Intent createSearchIntent(Context context, String indexId,
			String stepLink, String stepPk) {

		Intent i = new Intent(context, SearchActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		Bundle basket = new Bundle();
		basket.putString(SRC_INDEX_ID, removeLastComma(indexId));
		basket.putString(STEP_LINK, stepLink);
		basket.putString(STEP_PK, stepPk);
		i.putExtras(basket);
		return i;
	}

	public static Intent createInfoIntent(Context context,String availableLawsList, boolean allPurchased) {

		Intent i = new Intent(context, InfoViewActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		Bundle basket = new Bundle();
		basket.putString(SRC_INDEX_ID, removeLastComma(availableLawsList));
		basket.putBoolean(KEY_PURCHASED_ALL, allPurchased);
		i.putExtras(basket);
		return i;
	}

	/**
	 * Unlike createInfoIntent, this passes the laws list as given, so any trailing comma is kept.
	 */
	public static Intent createDisplayEditsIntent(Context context,String availableLawsList, boolean allPurchased) {

		Intent i = new Intent(context, DisplayEditLawsActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		Bundle basket = new Bundle();
		basket.putString(SRC_INDEX_ID, availableLawsList);
		basket.putBoolean(KEY_PURCHASED_ALL, allPurchased);
		i.putExtras(basket);
		return i;
	}
	/**
	 * Builds the faded italic notice that processesSectionDescription appends to shortened text.
	 * The ellipsis and line breaks separate it from the cut-off body.
	 */
	public static String activateForFulVersion() {

		String fullMessage = "<br/>" + "***  " + LawProperties.activateFullVersionMessage;
		return "<i><font style='color:#F1B0A2'>......<br/><br/><br/>"
				+ fullMessage + "<br/><br/></font></i>";
	}

	/**
	 * Shortens hierarchy labels for breadcrumb headings. The replacements run in order, so
	 * "Article 4" becomes "Art. 4" and "Chapter 2" becomes "Ch. 2".
	 */
	public static String reWord(String query) {

		String replacedWord = BLANK;
		if (StringUtils.isNotBlank(query)) {
			replacedWord = query.replace("Article", "Art.")
					.replace("Chapter", "Ch.").replace("Section", "Sec.")
					.replace("Division", "Div.")
					.replace("Sub Article", "Sub Art.")
					.replace("Sub Chapter", "Sub Ch.").replace("Title", "Title")
					.replace("Sub Title", "Sub Ttl.")
					.replace("Sub Division", "Sub Div.");
		}
		return replacedWord;
	}

	/**
	 * The result is the free laws string with the activated list from preferences key BEEGA joined
	 * directly onto it, with no separator added here. If nothing is activated, only the free laws
	 * come back.
	 */
	public String getAvailableLaws() {

		SharedPreferences preferences = getSharedPreferences(LawProperties.appNameIdentifier,
				MODE_PRIVATE);
		String availableLawsList = LawProperties.freeLaws;
		String getActivatedLaws = preferences.getString(BEEGA, BLANK);

		if (StringUtils.isNotBlank(getActivatedLaws)) {
			availableLawsList += getActivatedLaws;
		}
		return availableLawsList;
	}

	/**
	 * Joins the category and the code title with a space. For example, "Title" and "5" give "Title
	 * 5", and a blank code title leaves just "Title".
	 */
	public static String getDisplayTitle(ZStepOne zStepOne) {

		String descTitle = zStepOne.getZGCATG();
		if (StringUtils.isNotBlank(zStepOne.getZECODETITLE())) {
			descTitle += " " + zStepOne.getZECODETITLE();
		}
		return descTitle;
	}

	/**
	 * Builds a preference-style key from the display title. For example, order 3 with the title
	 * "Title 5" gives "DISPLAY_3_TITLE_5".
	 */
	public static String getDisplayEditLawKEY(ZStepOne zStepOne) {

		String descTitle = getDisplayTitle(zStepOne);
		return DISPLAY + zStepOne.getZCORDER() + "_"
				+ descTitle.replace(" ", "_").toUpperCase();
	}

	/**
	 * A null or empty list gives "". ["a","b"] is first built as "a,b," and then trimmed to "a,b".
	 */
	public static String arrayListToCSV(List<String> aList) {

		String returnString = "";
		if (aList != null && !aList.isEmpty()) {

			for (String item : aList) {
				returnString += item + COMMA;
			}
		}
		if (returnString.endsWith(COMMA)) {
			returnString = removeLastChar(returnString);
		}

		return returnString;
	}

	/**
	 * A null or empty string is returned unchanged instead of causing a negative substring index.
	 */
	public static String removeLastChar(String s) {
		return (s == null || s.length() == 0) ? s : (s.substring(0,
				s.length() - 1));
	}

	/**
	 * Only a string whose trimmed form ends in a comma is shortened. "1,2," becomes "1,2", while
	 * "1,2" and null come back unchanged.
	 */
	public static String removeLastComma(String s) {

		return (s == null
				|| s.length() == 0
				|| !s.trim().endsWith(COMMA)) ? s : (s.substring(0,
				s.length() - 1));
	}

	/**
	 * A null input makes toCharArray throw, and the catch turns that into false. Empty or blank
	 * strings also give false. Only strings made entirely of digits give true, so "-5" and "1.5"
	 * are rejected.
	 */
	public static boolean isNumeric(String text) {

		boolean retvalue;

		try {
			char[] inputCharArray = text.toCharArray();
			retvalue = true;
			if (StringUtils.isBlank(text)) {
				return false;
			}
			for (char c : inputCharArray) {
				if (!Character.isDigit(c)) {
					return false;
				}
			}
		} catch (Exception nfe) {
			retvalue = false;
		}
		return retvalue;
	}

	public static String polishHTMLData(String hideExpandFlag,
			String secBreadCrumb, String secTitle, String secDesc) {

		StringBuilder sb = new StringBuilder();
		sb.append("");

		sb.append("<html>");
		sb.append("<body>");

		// If Expand All => no Bread crumb

		if (!YES.equalsIgnoreCase(hideExpandFlag)) {
			sb.append(secBreadCrumb);
		}

		// The title and description are inserted without escaping, so callers must pass text that
		// is already HTML-safe, such as output from getSecTitle.
		sb.append("<h3>");
		sb.append(secTitle);
		sb.append("</h3>");
		sb.append("<hr/>");

		sb.append(secDesc);

		sb.append("</body>");
		sb.append("</html>");

		return sb.toString();
	}

	/**
	 * A blank key returns null without opening the database. A new helper is created for each call
	 * and closed after the query. A java.sql.SQLException is printed and leads to a null return,
	 * while Android's SQLException is rethrown to the caller. When several rows match, the first
	 * one in ZCORDER order is returned.
	 */
	public static ZSectionLaw getSectionLawFromDB(String zPk, Context context) {

		ZSectionLaw lawObj = null;
		List<ZSectionLaw> zsectionLawList = null;

		if (StringUtils.isBlank(zPk)) {
			return lawObj;
		}
		try {

			DatabaseHelperOrmLite dbHelper = new DatabaseHelperOrmLite(context);
			zsectionLawList = dbHelper.getSectionLawDao().query(
					dbHelper.getSectionLawDao().queryBuilder()
							.orderBy(ZCORDER, true).where()
							.eq(Z_PK, zPk).prepare());
			dbHelper.close();
		} catch (android.database.SQLException sqle) {
			throw sqle;
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		if (zsectionLawList != null && !zsectionLawList.isEmpty()) {
			lawObj = zsectionLawList.get(0);
		}
		return lawObj;
	}

	/**
	 * Adds a period after the section index only when it lacks one. For example, title "Penal",
	 * index "12" and description "THEFT" give "Penal 12. Theft", while index "12." gives "Penal
	 * 12. Theft". A null record gives "".
	 */
	public static String getSecTitle(ZSectionLaw _zSectionLaw) {

		StringBuilder secBuilder = new StringBuilder();
		if (_zSectionLaw != null) {
			secBuilder.append(escapeHTML(_zSectionLaw.getZECODETITLE()))
					.append(WHITE_SPACE)
					.append(_zSectionLaw.getZDSECINDEX());
			if (_zSectionLaw.getZDSECINDEX().endsWith(PERIOD)) {
				secBuilder.append(WHITE_SPACE);
			} else {
				secBuilder.append(PERIOD).append(WHITE_SPACE);
			}

			secBuilder.append(WordUtils.capitalizeFully(escapeHTML(_zSectionLaw
					.getZFCODEDESC())));
		}
		return secBuilder.toString();
	}

	/**
	 * The databases directory is derived as a sibling of the files directory. For example,
	 * "/data/data/app/files" becomes "/data/data/app/databases/".
	 */
	public static String getSRCDescriptionFromDB(String zPk, Context context) {

		String secData = BLANK;
		String DB_PATH = context.getFilesDir().getPath();
		DB_PATH = DB_PATH.substring(0, DB_PATH.lastIndexOf("/"))
				+ "/databases" + File.separator;
		SearchDBHelper myDbHelper = new SearchDBHelper(context, DB_PATH);
		Cursor c = myDbHelper.getDataCur("" + zPk);
		if (c != null) {
			int iSRC_DESC = c.getColumnIndex(SRC_DESC);
			c.moveToFirst();
			// If several rows come back, this loop keeps the last row's description.
			while (!c.isAfterLast()) {
				secData = c.getString(iSRC_DESC);
				c.moveToNext();
			}
			c.close();
		}

		if (StringUtils.isBlank(secData)) {
			secData = BLANK;
		}
		myDbHelper.close();
		return secData;
	}

	public static String processesSectionDescription(String bodyDesc) {

		StringBuilder sb = new StringBuilder();
		sb.append("");

		if (LawProperties.isCSSFileRequired) {

		}
		bodyDesc = StringUtils.isBlank(bodyDesc) ? BLANK : bodyDesc;
		bodyDesc = bodyDesc.trim();

		// Text of 50 characters or fewer is never shortened. Example: 100 characters gives 100/5 =
		// 20, so 80 characters are kept before the notice is appended.
		if (LawProperties.hasInAppPurchaseWithActivateOption
				&& !Config.getInstance().isPurchasedAll()
				&& StringUtils.isNotBlank(bodyDesc) && bodyDesc.length() > 50) {
			// keep the first 80% of the text
			int length = (bodyDesc.length() / 5);
			length = (bodyDesc.length()) - (length);
			bodyDesc = bodyDesc.substring(0, length);
			bodyDesc += activateForFulVersion();
		}

		// This runs after the notice is appended, so the whole body, notice included, has each
		// bare "//SECTION?STPO" link prefixed with the app's custom scheme.
		if (StringUtils.isNotBlank(bodyDesc)) {
			bodyDesc = bodyDesc.replace(URL_CUSTOM_SECTION_INVALID,
					URL_CUSTOM_SECTION_VALID);
		}

		sb.append("<p>");
		if (LawProperties.isCSSPreLineRequired) {
			sb.append("<span style=\"white-space: pre-line;\">");
			// Doubling each newline under pre-line styling shows every source line break as a
			// blank-line gap.
			bodyDesc = bodyDesc.replace("\n", "\n\n");
			if (LawProperties.addPTagWithNewLine) {
				bodyDesc = bodyDesc.replace("</p>", "</p>\n");
			}
			sb.append(bodyDesc);
			sb.append("</span>");
		} else {

			sb.append(bodyDesc);
		}

		sb.append(("</p>"));

		sb.append("<br/>");

		// Extra space at the bottom while ads are shown
		if (LawProperties.hasAd && !Config.getInstance().isPurchasedAll()) {
			sb.append("<br/>");
			sb.append("<br/>");
			sb.append("<br/>");
			sb.append("<br/>");
		}

		return sb.toString();
	}

	/**
	 * Step one becomes an h2 heading, and steps two through eight each become a list item, but
	 * only when that step exists and has a non-blank description. Step descriptions below step one
	 * are HTML-escaped before capitalizeFully, so the capitalisation is applied to the escaped
	 * text.
	 */
	public static String getSectionBreadCrumb(ZSectionLaw _zSectionLaw) {

		if (_zSectionLaw == null) {
			return BLANK;
		}

		StringBuilder secBuilder = new StringBuilder();
		if (_zSectionLaw.getzStepOne() != null) {
			secBuilder.append("<h2>");
			secBuilder
					.append(_zSectionLaw.getzStepOne().getZECODETITLE()
							+ " - "
							+ WordUtils.capitalizeFully(_zSectionLaw
									.getzStepOne().getZFCODEDESC()));
			secBuilder.append("</h2>");
		}

		secBuilder.append("<ul>");

		if (_zSectionLaw.getzStepTwo() != null
				&& StringUtils.isNotBlank(_zSectionLaw.getzStepTwo()
						.getZFCODEDESC())) {

			secBuilder.append("<li>");
			secBuilder.append("<h4>");
			secBuilder.append(reWord(_zSectionLaw.getzStepTwo().getZGCATG())
					+ " " + _zSectionLaw.getzStepTwo().getZECODETITLE()
					+ " - "
					+ WordUtils.capitalizeFully(escapeHTML(_zSectionLaw
							.getzStepTwo().getZFCODEDESC())));
			secBuilder.append("</h4>");
			secBuilder.append("</li>");
		}
		if (_zSectionLaw.getzStepThree() != null
				&& StringUtils.isNotBlank(_zSectionLaw.getzStepThree()
						.getZFCODEDESC())) {

			secBuilder.append("<li>");
			secBuilder.append("<h4>");
			secBuilder
					.append(reWord(_zSectionLaw.getzStepThree().getZGCATG())
							+ " "
							+ _zSectionLaw.getzStepThree().getZECODETITLE()
							+ " - "
							+ WordUtils.capitalizeFully(escapeHTML(_zSectionLaw
									.getzStepThree().getZFCODEDESC())));
			secBuilder.append("</h4>");
			secBuilder.append("</li>");
		}
		if (_zSectionLaw.getzStepFour() != null
				&& StringUtils.isNotBlank(_zSectionLaw.getzStepFour()
						.getZFCODEDESC())) {

			secBuilder.append("<li>");
			secBuilder.append("<h4>");
			secBuilder
					.append(reWord(_zSectionLaw.getzStepFour().getZGCATG())
							+ " "
							+ _zSectionLaw.getzStepFour().getZECODETITLE()
							+ " - "
							+ WordUtils.capitalizeFully(escapeHTML(_zSectionLaw
									.getzStepFour().getZFCODEDESC())));
			secBuilder.append("</h4>");
			secBuilder.append("</li>");
		}
		if (_zSectionLaw.getzStepFive() != null
				&& StringUtils.isNotBlank(_zSectionLaw.getzStepFive()
						.getZFCODEDESC())) {

			secBuilder.append("<li>");
			secBuilder.append("<h4>");
			secBuilder
					.append(reWord(_zSectionLaw.getzStepFive().getZGCATG())
							+ " "
							+ _zSectionLaw.getzStepFive().getZECODETITLE()
							+ " - "
							+ WordUtils.capitalizeFully(escapeHTML(_zSectionLaw
									.getzStepFive().getZFCODEDESC())));
			secBuilder.append("</h4>");
			secBuilder.append("</li>");
		}

		if (_zSectionLaw.getzStepSix() != null
				&& StringUtils.isNotBlank(_zSectionLaw.getzStepSix()
						.getZFCODEDESC())) {

			secBuilder.append("<li>");
			secBuilder.append("<h4>");
			secBuilder
					.append(reWord(_zSectionLaw.getzStepSix().getZGCATG())
							+ " "
							+ _zSectionLaw.getzStepSix().getZECODETITLE()
							+ " - "
							+ WordUtils.capitalizeFully(escapeHTML(_zSectionLaw
									.getzStepSix().getZFCODEDESC())));
			secBuilder.append("</h4>");
			secBuilder.append("</li>");
		}

		if (_zSectionLaw.getzStepSeven() != null
				&& StringUtils.isNotBlank(_zSectionLaw.getzStepSeven()
						.getZFCODEDESC())) {
			secBuilder.append("<li>");
			secBuilder.append("<h4>");
			secBuilder
					.append(reWord(_zSectionLaw.getzStepSeven().getZGCATG())
							+ " "
							+ _zSectionLaw.getzStepSeven().getZECODETITLE()
							+ " - "
							+ WordUtils.capitalizeFully(escapeHTML(_zSectionLaw
									.getzStepSeven().getZFCODEDESC())));
			secBuilder.append("</h4>");
			secBuilder.append("</li>");
		}
		if (_zSectionLaw.getzStepEight() != null
				&& StringUtils.isNotBlank(_zSectionLaw.getzStepEight()
						.getZFCODEDESC())) {

			secBuilder.append("<li>");
			secBuilder.append("<h4>");
			secBuilder.append(reWord(_zSectionLaw.getzStepEight().getZGCATG())
					+ " " + _zSectionLaw.getzStepEight().getZECODETITLE()
					+ " - "
					+ WordUtils.capitalizeFully(escapeHTML(_zSectionLaw
							.getzStepEight().getZFCODEDESC())));
			secBuilder.append("</h4>");
			secBuilder.append("</li>");
		}
		secBuilder.append("</ul>");

		return secBuilder.toString();
	}

	/**
	 * Accepts the purchase when the payload equals the package prefix plus the SKU, ignoring case.
	 * It also accepts it when promo purchases are enabled, the SKU is the all-laws key, and the
	 * purchase state is 0.
	 */
	public static boolean verifyDeveloperPayload(Purchase p) {
		String payload = p.getDeveloperPayload();
		String skuCode = p.getSku();
		String key = LawProperties.PACKAGE + skuCode;
		// Verify that the developer payload string included with the
		// purchase is correct, etc.
		return (key.equalsIgnoreCase(payload) || ((LawProperties.enablePromoPurchase)
				&& StringUtils.isNotBlank(skuCode) 
				&& skuCode.equalsIgnoreCase(LawInAppList.ALL_PURCHASED_KEY)
				&& p.getPurchaseState() == 0));
	}

	/**
	 * Returns early once everything is purchased, so no banner is ever added. Any exception thrown
	 * while adding or loading is caught here, so callers never see it.
	 */
	public static void setAdView(AdView adview, RelativeLayout layout,String adUnitId) {

		try {
			
			if (Config.getInstance().isPurchasedAll()) {
				return;
			}

			if ((layout != null) && (adview != null)) {
	
				RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				// Pins the banner to the bottom edge.
				adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				layout.addView(adview, adViewParams);
				loadAd(adUnitId, adview);
			}
		} catch (Exception e) {
		}

	}

	// Used for HTML View
	public static void setAdViewInHtml(AdView adview, RelativeLayout layout,Context context, String adUnitId) {
		try{
		if (Config.getInstance().isPurchasedAll()) {
			return;
		}
		
		if ((layout != null) && (adview != null)) {

			RelativeLayout.LayoutParams adViewParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			adViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

			// The margin lifts the banner above the bottom edge by the action bar height, which is
			// the only difference from setAdView.
			adViewParams.bottomMargin = context.getResources()
					.getDimensionPixelSize(R.dimen.actionbar_height);
			layout.addView(adview, adViewParams);
			loadAd(adUnitId, adview);
		}
		}catch(Exception e){}
	}

	/**
	 * The banner size and ad unit are set before loadAd is called. A blank unit ID falls back to
	 * ADUNIT_ID1.
	 */
	private static void loadAd(String adUnitId, AdView adview) {

		adview.setAdSize(AdSize.BANNER);
		if (StringUtils.isBlank(adUnitId)) {
			adview.setAdUnitId(LawProperties.ADUNIT_ID1);
		} else {
			adview.setAdUnitId(adUnitId);
		}
		AdRequest adRequest;
		// When hasTstAd is set, the request registers two fixed test devices, so those devices get
		// test ads.
		if (LawProperties.hasTstAd) {

			adRequest = new AdRequest.Builder()
					.addTestDevice("B336A9D26DBDFA43A18D8953DD4F68BC")
					.addTestDevice("DC8438158C94825D3A32A2D97F66E1BC").build();
		} else {
			adRequest = new AdRequest.Builder().build();
		}
		adview.loadAd(adRequest);
	}
}
