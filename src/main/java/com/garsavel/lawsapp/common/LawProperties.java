/*
 * Gathers app-wide settings into static fields, nearly all copied from the Config singleton while
 * the class initializes, and builds HTML text for the disclaimer, sharing, search-help and contact
 * screens from them. Static initializers run in the order written on first use of the class, so
 * Config must already be initialized and each derived field must stay below the fields it reads.
 * Final fields cannot change afterwards; the others are plain statics that keep the value read at
 * load until reassigned. The HTML methods build a fresh string on each call.
 */
package com.garsavel.lawsapp.common;

import android.os.Build;

import org.apache.commons.lang3.StringUtils;

public class LawProperties
{
	public static final String MODE = "D E B U G - MODE";
	
	public static final String KALINDA_FAV = "fav01";
	
	public static final String KALINDA_NANNA = "na";
	
	/**
	 * Not final, unlike the strings around it, so code can reassign it later; Config is read only
	 * once here.
	 */
	public static boolean isTestEnv = Config.getInstance().isTestEnv();

	public static final String appFamily = Config.getInstance().getAppFamily();
	
	public static final String appSHORTName = Config.getInstance().getAppSHORTName();
	
	public static final String appFULLName = Config.getInstance().getAppFULLName();
	
	public static final String appNameIdentifier = Config.getInstance().getAppNameIdentifier();
	
	public static final String appBookmarkTitle = Config.getInstance().getAppBookmarkTitle();
	
	public static final String activateFullVersionMessage = Config.getInstance().getActivateOptionMessage();
	
	public static final String freeLaws = Config.getInstance().getFreeLaws();
	
	public static boolean deleteFile = Config.getInstance().isDeleteFile();
	
	public static boolean isDisplaySec = Config.getInstance().isDisplaySec();
	
	public static boolean isLogoAvailable = Config.getInstance().isLogoAvailable();
	
	public static boolean hasInAppPurchase = Config.getInstance().isHasInAppPurchase();

	public static boolean hasInAppPurchaseWithActivateOption = Config.getInstance().isHasInAppPurchaseWithActivateOption();

	public static boolean preferenceOnlyToSubscription = Config.getInstance().isPreferenceOnlyToSubscription();
	
	public static boolean enablePromoPurchase = Config.getInstance().isEnablePromoPurchase();
	
	public static boolean isCSSFileRequired = Config.getInstance().isCSSFileRequired();
	
	public static boolean isCSSPreLineRequired = Config.getInstance().isCSSPreLineRequired();
	
	public static boolean addPTagWithNewLine = Config.getInstance().isAddPTagWithNewLine();
	
	private static boolean iOSSupport = Config.getInstance().isiOSSupport();
	
	private static String iOSAppId = Config.getInstance().getiOSAppId();
	
	/**
	 * Integer.parseInt on the Config iOS app id: a value that is not a decimal int makes class
	 * initialization fail, and with it every use of LawProperties.
	 */
	public static int DB_VERSION_TEST = Integer.parseInt( Config.getInstance().getiOSAppId() );
	 
	public static final String FLURRY_API = Config.getInstance().getFlurryAPI();
	
	/**
	 * Concatenated once at class load, so it embeds the iOSAppId read above; a null id appears as
	 * the text null.
	 */
	private static final String iOSDIRECTLINK = "https://itunes.apple.com/us/app/id" + iOSAppId +"?mt=8&uo=4";
	
	private static final String iOSIMAGELINK = "<a href=\"https://itunes.apple.com/us/app/id" + iOSAppId + "?mt=8&uo=4"
			+ "\" target=\"itunes_store\"><img src=\"http://r.mzstatic.com/images/web/linkmaker/badge_appstore-sm.gif\"" + " style=\"border: 0;\"/></a>";
	
	/**
	 * Qualified names such as LawProperties.appSHORTName compile even when the field is declared
	 * later, where they would read null or 0, so these derived fields must stay below their
	 * sources.
	 */
	public static final String emailSubject = LawProperties.appSHORTName + " : ";
	
	public static final int APK_VERSION = Config.getInstance().getAPK_VERSION();
	
	/**
	 * For example, an APK_VERSION of 25 gives 1.25.
	 */
	public static final String APP_VERSION = "1."+ LawProperties.APK_VERSION;
		
	public static final String PACKAGE = Config.getInstance().getPACKAGE();
	
	/**
	 * With APK_VERSION 25 and PACKAGE p, this is main.25.p.
	 */
	public static final String DB_NAME_KALINDA_OBB = "main." + LawProperties.APK_VERSION + "." + LawProperties.PACKAGE;
	
	/**
	 * Names the entry that UnZip deletes from the output folder when extraction fails.
	 */
	public static String KALINDA_SRC = "src";
	
	/**
	 * Final fixes only the reference; the elements of the array can still be changed.
	 */
	public static final String[] deleteFilesList = Config.getInstance().getDeleteFilesList();

	public static int COUNT_NANNA = Config.getInstance().getCOUNT_NANNA();
	
	/**
	 * Held as a long, so sizes beyond the int range fit.
	 */
	public static long file_size_byte = Config.getInstance().getFile_size_byte();
	
	public static final String DB_UPDATED_ON = Config.getInstance().getDB_UPDATED_DATE();
	
	public static final String MORE_APPS_BTN_NAME = Config.getInstance().getMORE_APPS_BTN_NAME();
	
	public static final String DEVELOPER_ID = Config.getInstance().getDEVELOPER_ID();
	
	public static final String DEVELOPER_EMAIL_ID = Config.getInstance().getDEVELOPER_EMAIL_ID();
	
	public static final String LIB_VERSION = Config.getInstance().getLIB_VERSION(); 
	
	/**
	 * Device model and OS release from android.os.Build, fixed for the process.
	 */
	public static final String PhoneModel = Build.MODEL;
	
	public static final String AndroidVersion = Build.VERSION.RELEASE;
	
	/**
	 * Example with identifier X, version 1.25, library L, model M and release 14: X 1.25 (L) (M,
	 * vr.14)_GP.
	 */
	public static final String FEEDBACK_EMAIL_SUB = appNameIdentifier+" "+APP_VERSION+" ("+LIB_VERSION+") ("+PhoneModel+", vr."+AndroidVersion+")_GP";
	
	/**
	 * The same example gives 1.25_(M_14).
	 */
	public static final String ALL_DETAILS = APP_VERSION+"_("+PhoneModel+"_"+AndroidVersion+")";
	
	/**
	 * Play Store page for PACKAGE; getAppMarketingText uses it both as the link target and as
	 * visible text.
	 */
	public static final String APP_URL = "https://play.google.com/store/apps/details?id=" + LawProperties.PACKAGE;
	
/**********************************************************************************************************************************/	
/*****************************************************Advertisement****************************************************************/
/**********************************************************************************************************************************/
	
	public static boolean hasAd = Config.getInstance().hasAd(); 
	
	/**
	 * Ad unit ids, each copied from Config once at class load; hasAd above and hasTstAd below are
	 * not final and can be reassigned.
	 */
	public static final String ADAPP_ID = Config.getInstance().getADAPP_ID();
	
	public static final String ADUNIT_ID1 = Config.getInstance().getADUNIT_ID1();
	
	public static final String ADUNIT_ID2 = Config.getInstance().getADUNIT_ID2();
	
	public static final String ADUNIT_ID3 = Config.getInstance().getADUNIT_ID3();
	
	public static final String ADUNIT_ID4 = Config.getInstance().getADUNIT_ID4();
	
	public static final String ADUNIT_ID5 = Config.getInstance().getADUNIT_ID5();
	
	public static final String ADUNIT_ID6 = Config.getInstance().getADUNIT_ID6();
	
	public static final String ADUNIT_ID7 = Config.getInstance().getADUNIT_ID7();
	
	public static final String ADUNIT_ID8 = Config.getInstance().getADUNIT_ID8();
	
	public static final String ADUNIT_ID_SEC = Config.getInstance().getADUNIT_ID_SEC();
	
	public static final String ADUNIT_ID_HTML = Config.getInstance().getADUNIT_ID_HTML();

	public static final String ADUNIT_ID_STORE = Config.getInstance().getADUNIT_ID_STORE();
	
	public static final String ADUNIT_ID_REWARD = Config.getInstance().getADUNIT_REWARD();
	
	public static final String ADUNIT_ID_INTERSTITIAL = Config.getInstance().getADUNIT_INTERSTITIAL();
	
	public static boolean hasTstAd = Config.getInstance().hasTstAd();
	
	public static String test = Config.getInstance().getTest();
	
	/**
	 * Returns fixed HTML, built anew on each call; none of the settings above affect it.
	 */
	public static String getDisclaimerMsg() 
	{
		StringBuilder sb = new StringBuilder();
		sb.append( "<font size=\"3\" face=\"courier\" color=\"#15317E\">" );
		sb.append( "<hr/> <center><b>~ <u>DISCLAIMER</u> ~</b></center> " );
		sb.append( " <h4>Terms and Conditions</h4> " );
		sb.append( " <ul> <li>All content provided on this application is for informational purposes only. " );
		sb.append( "</li><br/> <li>The accuracy of any specific provision or code originating from this application cannot be " );
		sb.append( "assured, and you are urged to consult the official " );
		sb.append( " documents or contact legal counsel of your choice. " );
		sb.append( "</li><br/> <li>This application should not be cited as an official or authoritative source. " );
		sb.append( "</li><br/> <li>Developer of this application makes no representations as to the accuracy or completeness of any information on this app." );
		sb.append( "</li><br/> <li>App developer will not be liable for any errors or omissions in this information nor for the availability of this information. " );
		sb.append( "</li><br/> <li>App developer will not be liable for any losses, injuries, or damages from the display or use of this information." );
		sb.append( "</li><br/> <li>This policy is subject to change at anytime.</li> " );
		sb.append( "</ul> <hr/> " );
		sb.append( "</font>" );
		return sb.toString();
	}
	
	/**
	 * A compile-time constant, so it is inlined and its place after the other fields does not
	 * matter.
	 */
	private static final String SPACE = " ";
	
	/**
	 * Builds an HTML share message with the Play link as both an anchor and plain text, then adds
	 * the App Store link the same way only when iOSSupport is true.
	 */
	public static String getAppMarketingText() 
	{
		StringBuilder sb = new StringBuilder();
		sb.append( "Hi," + "<br/>" );
		sb.append( "Here is the link to download" + SPACE );
		sb.append( "<a href=\""  );
		sb.append( APP_URL ).append( "\">" );
		sb.append( appFULLName );
		sb.append( "</a>" );
		sb.append( SPACE + "on your Android devices." );
		sb.append( "<br/>" );
		sb.append( APP_URL );
		sb.append( "<br/>" );
		sb.append( "<br/>" );
		
		// iOSSupport was read once at class load, so changing it in Config later has no effect
		// here.
		if( iOSSupport ){
			sb.append( "For iPhone & iPad please " );
			sb.append( "<a href=\""  );
			sb.append( iOSDIRECTLINK ).append( "\">" );
			sb.append( "click here." );
			sb.append( "</a>" );
			sb.append( "<br/>"+iOSDIRECTLINK+"<br/>" );
		}
		return sb.toString();
	}
	
	/**
	 * Returns search-help HTML in which only appFULLName varies; the example code name and the
	 * section numbers are fixed text.
	 */
	public static String getSEARCH_HELP_TEXT()
	{
		String firstTxt = "'Civil Code'";
		String s = " <UL> <P> a) If you search in the home screen, then search happens on all the Statutes code of <i>"
				+ appFULLName+ "</i>"; 
		String s1 = "<br/> b) If you are in "+firstTxt+" and perform search, then search happens only on all the sections that come under " + firstTxt + ".<br/>" ;
		
		// The text describes prefix (*), quoted-phrase, plain and upper-case AND/OR searches; this
		// method only describes them and carries out none.
		return " <center><b>Search Help!</b></center> <hr>  <b>How does search work?</b>"+s+s1+"</P> </UL>"
				+ "<hr>"
				+ "<b>Search by Section Numbers</b>"
				+ "<br/>"
				+ "You can search by &#167; number by selecting second radio button.<br/>"
				+ "<UL>"
				+ "By entering 201.4, searches all sections exactly matching &#167; number 201.4<br/>"
				+ "By entering 201*, searches all sections staring by &#167; number 201"
				+ "</UL>"
				+ "<hr>"
				+ "<b>Other shortcuts...</b><br/> " 
				+ " <b>1) Prefix Search:</b> using '*'"
				+ " <UL> <P> Search the document which contains the word with a prefix string * <br/>"
				+ "\t <b>Example: Pay*</b><br/>"
				+ " <i>\tSearch results in documents containing words 'Pay' or 'Payment' or 'Payments'...</i> "
				+ " </P> </UL>"
				+ " " 
				+ " <b>2) Phrases search:</b> using double quotes \""
				+ " <UL> <P> Search the document which contains the exact match of words <br/>"
				+ "\t <b>Example: \"Payment of Wages\"</b><br/>"
				+ " <i>Search results in documents containing exact match of \"Payment of Wages\" in a same order" 
				+ "</i> <br/> </P> </UL>"
				+ "\t\t <b>3) Plain Search:</b> Search String <UL> <P> Search the document which contains the entered search string which may not be in the same order<br/>"
				+ " <b>Example: Payment of Wages</b><br/> <i>Search results in documents containing words 'Payment', 'of' and 'wages', order dosn't matter here</i><br/> </P>"
				+ "\t\t </UL>"
				+ "\t\t <b>4) Logic operator:</b> AND  OR  <UL>"
				+ " <P> <font color=\"red\">(AND OR should be in UPPER CASE)</font><br/> <b>Example 1: Payments "
				+ "<font color=\"red\">AND</font>"
				+ " Wages</b><br/>"
				+ " <i>Search results in documents containing both words 'Payments' and 'Wages'</i><br/><br/> "
				+ " <b>Example 2: Payments <font color=\"red\">OR</font> Wages</b><br/> <i>Search results in documents containing words either 'Payments' or 'Wages'</i>"
				+ " </P> </UL>" 
				+ "<hr/>";
	}
	
	/**
	 * Builds the about/contact HTML; it asks Config for the full name on each call, while the
	 * other values come from the fields read at class load.
	 */
	public static String getCONTACT_INFO_MSG(){
		
		StringBuilder sb = new StringBuilder();
		sb.append( "<html><body>" );
		sb.append( "<center>" );
		sb.append( "<font size=\"3\" face=\"courier\" color=\"#15317E\">" );
		sb.append( "<hr/>" );
		sb.append( Config.getInstance().getAppFULLName() );
		sb.append( "<br/>(v"+APP_VERSION+")" );
		
		// The update line is left out when DB_UPDATED_ON is null, empty or whitespace.
		if(StringUtils.isNotBlank( DB_UPDATED_ON )){
			sb.append( "<br/>App Updated : "+ DB_UPDATED_ON );
		}
		
		sb.append( "<br/>Your feedback is valuable to us" );
		sb.append( "<br/>" );
		sb.append( "<font size=\"2\" face=\"courier\">" );
		sb.append( "\u2709  " + DEVELOPER_EMAIL_ID );
		sb.append( "</font>" );
		sb.append( "<br/>" );
		sb.append( "~~~" );
		sb.append( "</font>" );
		sb.append( "</center>" );
		
		sb.append( "<center>" );
		sb.append( "<font size=\"1\" face=\"courier\" color=\"#AAB7B8\">" );
		// LIB_VERSION appears again in small grey text under the centered block.
		sb.append( LIB_VERSION );
		sb.append( "</font>" );
		sb.append( "</center>" );
		sb.append( "</body></html>" );
		
		return sb.toString();
		
	}

}
