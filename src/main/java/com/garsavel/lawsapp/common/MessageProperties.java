/*
 * Holds the fixed user-facing strings for progress dialogs, search validation, purchase and
 * restore outcomes, and rewarded-ad prompts. All but AD_WATCHED_REWARD are compile-time constants
 * inlined into callers; that one reads Config when the class initializes, so Config must exist
 * before this class is first loaded.
 */
package com.garsavel.lawsapp.common;

public class MessageProperties
{
	public static final String IN_APP_PURCHASE_MKT							= "Connecting to Google Play Market...";
	
	public static final String IN_APP_FETCHING_DATA							= "Fetching data. Please wait...";
	
	public static final String SETTINGUP_FIRST_TIME							= "Setting up indexes for first time. Please wait...";
	
	public static final String EMAIL_SELECT_OPT								= "Send your email in:";
	
	/**
	 * This is only text; nothing here enforces the three-character minimum.
	 */
	public static final String SRC_TXT_MSG									= "Please enter at least 3 or more characters for search!";
	
	public static final String SRC_TXT_MSG_SEC								= "Please enter section number, ex: 145.6";
	
	public static final String ACTIVATE										= "Activate now";
	
	public static final String CONFIRMATION_MSG								= "Your code is activated now";
	
	public static final String ALREADY_PURCHASED_MSG						= "Item already owned, re-activating it again for free now..";
	
	public static final String WARNING										= "~Warning~";
	
	public static final String ERROR										= "Error";
	
	public static final String ACTIVATED									= "Activated";
	
	public static final String TRY											= "Try";
	
	public static final String ACTIVATE_ALL_LAWS							= "Life time activation of all laws";
	
	public static final String ANNUAL_SUBSCRIPTION							= "Subscription with free updates on time";
	
	/**
	 * Same text as ACTIVATED, kept as a separate constant.
	 */
	public static final String ACTIVATED_SUBSCRIPTION						= "Activated";
	
	/**
	 * Kept as a String rather than an int, so callers that need a number must parse it.
	 */
	public static final String SEARCH_LIMIT									= "500";
	
	public static final String NO_NETWORK_CONNECTION						= "Please connect to internet to activate more laws";
	
	public static final String RESTORE_PURCHASES							= "Click here to restore your previous purchases!";
	
	public static final String RESTORE_PURCHASES_CONFIRM					= "Your previous purchases restored successfully! Includes purchase on other devices. (Sometimes it takes couple of hours to refresh)";

	public static final String DISPLAY_EDIT_TITLES							= "Manage titles on home screen";
	
	//Advertisement stock message starts here  ***    
	public static final String AD_REWARD_ROW_TITLE							= "or 'Get a Free Pass to activate all'";
	
	public static final String AD_REWARD_ROW_TITLE_2						= "Free Pass";
	
	public static final String	AD_REWARD_ROW_DESC							= "Watch this Ad to get full access & remove Ads..";
	
	public static final String	AD_REWARD_ROW_DESC_2						= "Grab it Now!";
	
	/**
	 * Built from Config's activation hours at class init; e.g. 24 reads "full access for next 24
	 * hrs".
	 */
	public static final String AD_WATCHED_REWARD							= "You got full access for next " + Config.getInstance().getADACTIVATED_HRS() + " hrs. Come back here again once its expired";
	
	/**
	 * Text for the case where the ad was not watched to the end.
	 */
	public static final String AD_WATCHED_NO_REWARD							= "You need to watch complete ad to get a free pass & full access";
	
}
