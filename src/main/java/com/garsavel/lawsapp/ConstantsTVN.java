/*
 * Shared string constants, pulled into CommonUtils by a static import. They cover text separators,
 * Bundle extra and SharedPreferences keys, database table and column names, and a pair of link
 * prefixes used to rewrite section links. Because bundle keys and column names are plain strings,
 * sender and reader must use the same constant, or a lookup silently misses.
 */
package com.garsavel.lawsapp;

public class ConstantsTVN {

	/**
	 * Returned by the helpers for blank input, so callers get an empty string and never null.
	 */
	public static final String BLANK = "";
	public static final String COMMA = ",";
	public static final String PERIOD = ".";
	public static final String DASH = "-";
	public static final String WHITE_SPACE = " ";  
	public static final String WHITE_SPACE_DASH = " - ";  



	public static final String FONT_VALUE = "FONT_VALUE";
	public static final String CURRENT_DB_VERSION = "CURRENT_DB_VERSION";
	public static final String YES = "YES";
	public static final String NO = "NO";
	public static final String CALLER_SEARCH = "CALLER_SEARCH";
	public static final String CALLER_CLASS = "CALLER_CLASS";
	public static final String CALLER_BOOKMARK = "CALLER_BOOKMARK";
	public static final String CALLER_BROWSER = "CALLER_BROWSER";
	public static final String SRC_TYPE = "SRC_TYPE";
	/**
	 * Bundle key for a comma-separated list of law IDs. The intent builders strip a trailing comma
	 * from it before storing it, except createDisplayEditsIntent.
	 */
	public static final String SRC_INDEX_ID = "SRC_INDEX_ID";
	public static final String STEP_LINK = "STEP_LINK";
	public static final String STEP_PK = "STEP_PK";
	public static final String SRC_ARRAY_KEY = "SRC_ARRAY_KEY";
	public static final String SRC_TEXT_KEY = "SRC_TEXT_KEY";
	public static final String SRC_TYPE_TITLE = "SRC_TYPE_TITLE";
	public static final String SRC_TYPE_SECTION = "SRC_TYPE_SECTION";
	public static final String KEY_PURCHASED_ALL = "KEY_PURCHASED_ALL";
	public static final String INITIALIZING = "Initializing your app...";
	public static final String KEY_FILE_COPY_STATUS = "KEY_FILE_COPY_STATUS";
	public static final String KEY_FILE_DOWNLOAD_STATUS = "KEY_FILE_DOWNLOAD_STATUS";
	public static final String VALUE_FILE_COPIED = "VALUE_FILE_COPIED";
	public static final String VALUE_FILE_DOWNLOAD = "VALUE_FILE_DOWNLOAD";
	public static final String TRUE = "TRUE";
	public static final String FALSE = "FALSE";
	public static final String KEY_DESC_HEADER = "KEY_DESC_HEADER";
	public static final String KEY_DESC_TITLE = "KEY_DESC_TITLE";
	public static final String KEY_APP_VERSION = "KEY_APP_VERSION";

	
	public static final String KEY_HTML_FONT_SIZE = "KEY_HTML_FONT_SIZE";
	public static final String AD_INTERSTITIAL_LIMIT = "AD_INTERSTITIAL_LIMIT";
	public static final String AD_FREE_ACCESS_EXPIRY = "AD_FREE_ACCESS_EXPIRY";
	/**
	 * Their literal values are what matters here, since they are compared as strings.
	 */
	public static final String isToNextActivity= "6";
	public static final String isToSection= "2";
	public static final String isToGooglePlayStoreInApp= "IN_APP_PURCHASE";
	
	/**
	 * Prefix for keys built by getDisplayEditLawKEY, which combine it with an order number and a
	 * title in upper case with underscores.
	 */
	public static final String DISPLAY = "DISPLAY_";
	public static final String KEY_ROW_ID = "KEY_ROW_ID";
	public static final String KEY_LAW_NAME = "KEY_LAW_NAME";

	
	/**
	 * Unlike SECTION_SYMBOL, this one is not final. replaceHTML reads its current value at each
	 * call, so any reassignment changes the output.
	 */
	public static String SYMBOL_SECTION = "\u00A7" ; 
	public static final String SECTION_SYMBOL = "\u00A7";
	//Key : Preferences
	public static final String EXPAND_KEY ="EXPAND_KEY";
	/**
	 * The value stored under this key is joined onto the free laws list in getAvailableLaws.
	 */
	public static final String BEEGA ="BEEGA";// For In app Activation
	public static final String WATCH_AD_ROW = "WATCH_AD_ROW";
	public static final String DISABLED_ROW = "DISABLED_ROW";
	public static final String BREAD_CRUMB_TEXT = "BREAD_CRUMB_TEXT";
	
	//ZSTEP tables ZECODETITLE and ZFCODEDESC
	public final static String ZGCATG = "ZGCATG";
	public final static String ZFCODEDESC= "ZFCODEDESC";
	public final static String ZECODETITLE = "ZECODETITLE";
	public final static String ZDSECINDEX = "ZDSECINDEX";
	public final static String Z_STEP_1_LINK = "ZSECTO1";
	public final static String Z_STEP_2_LINK = "ZSECTO2";
	public final static String Z_STEP_3_LINK = "ZSECTO3";
	public final static String Z_STEP_4_LINK = "ZSECTO4";
	public final static String Z_STEP_5_LINK = "ZSECTO5";
	public final static String Z_STEP_6_LINK = "ZSECTO6";
	public final static String Z_STEP_7_LINK = "ZSECTO7";
	public final static String Z_STEP_8_LINK = "ZSECTO8";
	public final static String Z_STEP_9_LINK = "ZSSECTO9";
	public final static String Z_STEP_10_LINK ="ZSECTO10";
	/**
	 * Column matched in getSectionLawFromDB to find a section by its key.
	 */
	public final static String Z_PK = "Z_PK"; 
	public final static String PK = "PK"; 
	public final static String ZSTEPONE = "ZSTEPONE";
	public final static String ZSTEPTWO = "ZSTEPTWO";
	public final static String ZSTEPTHREE= "ZSTEPTHREE";
	public final static String ZZHS="ZZHS";
	public final static String ZSECTO3="ZSECTO3";
	public final static String ZSTEPTWOTOONE="ZSTEPTWOTOONE";
	public final static String ZSTEPTHREETOTWO="ZSTEPTHREETOTWO";
	public final static String ZONEXT="ZONEXT";
	/**
	 * Sort column for section queries, which decides which of several matches counts as first.
	 */
	public final static String ZCORDER="ZCORDER";
	public final static String ZSECTIONLAW="ZSECTIONLAW";

	// Search 
	public static final String SUB_SEARCH = "subsearch";
    public static final String SRC_TYPE_DESC = "SRC_TYPE_DESC";
    /**
     * Cursor column read by getSRCDescriptionFromDB. A wrong name gives index -1 from
     * getColumnIndex.
     */
    public static final String SRC_DESC = "secDesc";
    /**
     * processesSectionDescription replaces every occurrence of this relative prefix with the valid
     * one, turning bare section links into links with the custom scheme.
     */
    public static final String URL_CUSTOM_SECTION_INVALID = "//SECTION?STPO";
    public static final String URL_CUSTOM_SECTION_VALID = "law-app://SECTION?STPO";


}
