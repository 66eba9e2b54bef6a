/*
 * Loads the app's settings once from two raw property resources into one shared Config object and
 * exposes them through getters and setters. initInstance must run first with a Context: the
 * private constructor reads resource a for nearly every setting and resource ver for the library
 * version, and getInstance then returns that object, or null if initInstance was never called.
 * Most values stay fixed after loading, while the two purchase flags start false and change at
 * runtime through their setters. isPurchasedAll also checks SharedPreferences for a timed
 * ad-reward grant, using the Context kept from construction.
 */
package com.garsavel.lawsapp.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.garsavel.lawsapp.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

public class Config {
	
	/**
	 * The fully qualified name of this class as a plain string constant.
	 */
	public static String className = "com.garsavel.lawsapp.common.Config";
	
	/**
	 * The single shared object, set by the first initInstance call and returned as-is by
	 * getInstance.
	 */
	private static Config instance;
	
	private boolean isTestEnv; //APK in test or prod, 
	/**
	 * Kept from construction so that isPurchasedAll can open SharedPreferences later without a
	 * Context being passed in.
	 */
	private Context thisContext;
	
	/* Application properties */
	private String 			appFamily;
	private String 			appSHORTName;
	private String 			appFULLName;
	private String 			appNameIdentifier;
	private String 			appBookmarkTitle;
	private String 			label_activate_more;
	private String 			freeLaws;
	/**
	 * Like every boolean loaded in the constructor, this is true only when its property text
	 * equals "true" ignoring case, so "TRUE" gives true and "yes" or "1" give false.
	 */
	private boolean 		deleteFile;
	private boolean 		isDisplaySec;
	private boolean 		isLogoAvailable;
	private String 			activateOptionMessage;
	/**
	 * Never read from the property files; it starts false and changes only through
	 * setPurchasedAll.
	 */
	private boolean 		purchasedAll;
	/**
	 * Starts false and becomes true either through its own setter or as a side effect of
	 * setPurchasedAll(true).
	 */
	private boolean 		mainPurchased;
	private boolean 		isCSSFileRequired;
	private boolean 		isCSSPreLineRequired;
	private boolean 		addPTagWithNewLine;
	private boolean 		iOSSupport;
	private String 			iOSAppId;	
	private String 			flurryAPI;
	private int 			APK_VERSION;
	private String 			PACKAGE;
	/**
	 * Built by setDeleteFilesList from one bracketed, comma-separated property value rather than
	 * stored as the raw text.
	 */
	private String[] 		deleteFilesList;
	private int 			COUNT_NANNA;
	private long			file_size_byte;
	private String			MORE_APPS_BTN_NAME;
	private String			DB_UPDATED_DATE;
	private String			DEVELOPER_ID;
	private String			DEVELOPER_EMAIL_ID;
	private String			LIB_VERSION; //library version in App
	private boolean			hasAd;
	private boolean			tstAd;
	private String test;
	private boolean			hasInAppPurchase;
	/*
	 * if 'true' - preferenceOnlyToSubscription, then you should also set 
	 * ALL_PURCHASED_KEY & SUBSCRITION_WITH_TRIAL 
	 */
	private boolean preferenceOnlyToSubscription; //show dialog for subscription only 
	private boolean hasInAppPurchaseWithActivateOption;
	private boolean enablePromoPurchase;
	/**
	 * Public as well as exposed by a getter and setter, so code can read or change it directly
	 * without going through either method.
	 */
	public String ALL_PURCHASED_KEY;//one time purchase
	public String SUBSCRITION_WITH_TRIAL;
	private int encLevel;
	
	/*Google Ad Props*/
	private String ADAPP_ID; //main app id
	private String ADUNIT_ID1; //ad unit list 1
	private String ADUNIT_ID2; //ad unit list 2
	private String ADUNIT_ID3; //ad unit list 3
	private String ADUNIT_ID4; //ad unit list 4
	private String ADUNIT_ID5; //ad unit list 5
	private String ADUNIT_ID6; //ad unit list 6
	private String ADUNIT_ID7; //ad unit list 7
	private String ADUNIT_ID8; //ad unit list 8
	private String ADUNIT_ID_HTML; //ad unit for html view
	private String ADUNIT_ID_SEC; //ad unit for section view
	private String ADUNIT_ID_STORE; //ad unit for store/download screen
	private String ADUNIT_INTERSTITIAL;
	private String ADUNIT_REWARD;
	private long ADACTIVATED_HRS; //ad free act expiry hours : DEFAULT = 8 HRS
	private int AD_INTERSTITIAL_LIMIT; //default 50
	
	public String getDB_UPDATED_DATE() {
		return DB_UPDATED_DATE;
	}

	public void setDB_UPDATED_DATE(String dB_UPDATED_DATE) {
		DB_UPDATED_DATE = dB_UPDATED_DATE;
	}

	/* Singleton Config */
	public static void initInstance(Context context) {
		// Only the first call builds the object; later calls ignore their Context and keep the
		// settings already loaded.
		if (instance == null) {
			instance = new Config(context);
		}
	}

	/**
	 * Returns null until initInstance has run, so callers at startup must initialize first.
	 */
	public static Config getInstance() {
		return instance;
	}

	private Config(Context context) {

		// A missing or blank required property, or a number that will not parse, throws out of
		// this block. Both catch blocks only print the stack trace, so every setter after the
		// failing line is skipped and those fields keep their Java defaults (null, false or 0)
		// while the object is still stored as the instance.
		try{	
			this.thisContext = context;
			InputStream is;
			Resources resources =  context.getResources();	
			
			is = resources.openRawResource(R.raw.a);
			Properties props = new Properties();
			props.load(is);				
			is.close();
			
			// The second resource supplies only the library version.
			InputStream isVersion = resources.openRawResource(R.raw.ver);
			Properties propsVer = new Properties();
			propsVer.load(isVersion);				
			isVersion.close();
						
			// Read straight from the Properties without validation, so a missing key leaves
			// LIB_VERSION null without stopping the load.
			setLIB_VERSION( propsVer.getProperty( "LIB_VERSION") );
			
			// Each boolean uses validateProperty first, so a key that is absent throws instead of
			// quietly reading as false.
			setTestEnv(validateProperty(props, "isTestEnv").equalsIgnoreCase("true"));
			setAppFamily(validateProperty(props, "appFamily"));
			setAppSHORTName(validateProperty(props, "appSHORTName"));
			setAppFULLName(validateProperty(props, "appFULLName"));
			setAppNameIdentifier(validateProperty(props, "appNameIdentifier"));
			setAppBookmarkTitle(validateProperty(props, "appBookmarkTitle"));
			setLabel_activate_more(validateProperty(props, "activate_more_laws"));
			setActivateOptionMessage(validateProperty(props, "activate_description_message"));
			setFreeLaws(validateProperty(props, "freeLaws"));
			setDeleteFile(validateProperty(props, "deleteFile").equalsIgnoreCase("true"));
			setDisplaySec(validateProperty(props, "isDisplaySec").equalsIgnoreCase("true"));
			setLogoAvailable(validateProperty(props, "isLogoAvailable").equalsIgnoreCase("true"));
			
			setHasInAppPurchase(validateProperty(props, "hasInAppPurchase").equalsIgnoreCase("true"));
			setHasInAppPurchaseWithActivateOption(validateProperty(props, "hasInAppPurchaseWithActivateOption").equalsIgnoreCase("true"));
			setPreferenceOnlyToSubscription(validateProperty(props, "preferenceOnlyToSubscription").equalsIgnoreCase("true"));
			setEnablePromoPurchase(validateProperty(props, "promoPurchase").equalsIgnoreCase("true"));
			
			setCSSFileRequired(validateProperty(props, "isCSSFileRequired").equalsIgnoreCase("true"));
			setCSSPreLineRequired(validateProperty(props, "isCSSPreLineRequired").equalsIgnoreCase("true"));
			setAddPTagWithNewLine(validateProperty(props, "addPTagWithNewLine").equalsIgnoreCase("true"));
			
			setiOSSupport(validateProperty(props, "iOSSupport").equalsIgnoreCase("true"));
			setiOSAppId(validateProperty(props, "iOSAppId"));
			// Integer.parseInt throws NumberFormatException on text such as "12a"; the generic
			// catch below takes it and the remaining fields are not set.
			setAPK_VERSION(Integer.parseInt(validateProperty(props, "APK_VERSION")));
			setPACKAGE(validateProperty(props, "PACKAGE"));
			// The whole bracketed text is passed in and split into an array inside the setter.
			setDeleteFilesList(validateProperty(props, "deleteFilesList"));
			setCOUNT_NANNA(Integer.parseInt(validateProperty(props, "COUNT_NANNA")));
			setFile_size_byte(Long.parseLong(validateProperty(props, "file_size_byte")));
			setMORE_APPS_BTN_NAME(validateProperty(props, "MORE_APPS_BTN_NAME"));
			
			setDB_UPDATED_DATE(validateProperty(props, "DB_UPDATED_DATE"));
			setDEVELOPER_ID(validateProperty(props, "DEVELOPER_ID"));
			setDEVELOPER_EMAIL_ID(validateProperty(props, "DEVELOPER_EMAIL_ID"));			
			setTest(validateProperty(props, "test"));			
			setFlurryAPI(validateProperty(props, "testflr"));
			setEncLevel( Integer.parseInt(validateProperty(props, "ENC_LEVEL")) );
			setALL_PURCHASED_KEY(validateProperty(props, "ALL_PURCHASED_KEY"));
			setSUBSCRITION_WITH_TRIAL(validateProperty(props, "SUBSCRITION_WITH_TRIAL"));
			
			//ad set
			setHasAd(validateProperty(props, "hasAd").equalsIgnoreCase("true"));
			setTstAd(validateProperty(props, "ADTST").equalsIgnoreCase("true"));
			// Every ad unit id below is read through validatePropertyNo, so any of them may be
			// absent and stored as null without ending the load.
			setADAPP_ID( validatePropertyNo(props, "ADAPP_ID"));
			setADUNIT_ID1( validatePropertyNo(props, "ADUNIT_ID1"));
			setADUNIT_ID2( validatePropertyNo(props, "ADUNIT_ID2"));
			setADUNIT_ID3( validatePropertyNo(props, "ADUNIT_ID3"));
			setADUNIT_ID4( validatePropertyNo(props, "ADUNIT_ID4"));
			setADUNIT_ID5( validatePropertyNo(props, "ADUNIT_ID5"));
			setADUNIT_ID6( validatePropertyNo(props, "ADUNIT_ID6"));
			setADUNIT_ID7( validatePropertyNo(props, "ADUNIT_ID7"));
			setADUNIT_ID8( validatePropertyNo(props, "ADUNIT_ID8"));			
			setADUNIT_ID_STORE( validatePropertyNo(props, "ADUNIT_ID_STORE"));
			setADUNIT_ID_SEC( validatePropertyNo(props, "ADUNIT_ID_SEC"));
			setADUNIT_ID_HTML( validatePropertyNo(props, "ADUNIT_ID_HTML"));
			setADUNIT_INTERSTITIAL( validatePropertyNo(props, "ADUNIT_INTERSTITIAL"));
			setADUNIT_REWARD( validatePropertyNo(props, "ADUNIT_REWARD"));
			// The property key here differs from the field name. Because it goes through
			// validateProperty, an absent value throws before the setter runs, leaving the field
			// 0, and the getter then reports its default.
			setADACTIVATED_HRS( Long.parseLong(validateProperty(props, "AD_REWARD_ACTIVATED_HRS")) );
			
			// The same pattern holds here: if this key is absent the field stays 0 and
			// getAD_INTERSTITIAL_LIMIT replaces it with its default on first read.
			setAD_INTERSTITIAL_LIMIT( Integer.parseInt(validateProperty(props, "AD_INTERSTITIAL_LIMIT")) );
			
		}catch(IOException ex){
			ex.printStackTrace();
		}catch(Exception e){
			e.printStackTrace();
		}	
		
	}

	public boolean isTestEnv() {
		return isTestEnv;
	}

	public void setTestEnv(boolean isTestEnv) {
		this.isTestEnv = isTestEnv;
	}

	public String getAppFamily() {
		return appFamily;
	}

	public void setAppFamily(String appFamily) {
		this.appFamily = appFamily;
	}

	public String getAppSHORTName() {
		return appSHORTName;
	}

	public void setAppSHORTName(String appSHORTName) {
		this.appSHORTName = appSHORTName;
	}

	public String getAppFULLName() {
		return appFULLName;
	}

	public void setAppFULLName(String appFULLName) {
		this.appFULLName = appFULLName;
	}

	public String getAppNameIdentifier() {
		return appNameIdentifier;
	}

	public void setAppNameIdentifier(String appNameIdentifier) {
		this.appNameIdentifier = appNameIdentifier;
	}

	public String getFreeLaws() {
		return freeLaws;
	}

	public void setFreeLaws(String freeLaws) {
		this.freeLaws = freeLaws;
	}

	public boolean isDeleteFile() {
		return deleteFile;
	}

	public void setDeleteFile(boolean deleteFile) {
		this.deleteFile = deleteFile;
	}

	public boolean isDisplaySec() {
		return isDisplaySec;
	}

	public void setDisplaySec(boolean isDisplaySec) {
		this.isDisplaySec = isDisplaySec;
	}

	public boolean isLogoAvailable() {
		return isLogoAvailable;
	}

	public void setLogoAvailable(boolean isLogoAvailable) {
		this.isLogoAvailable = isLogoAvailable;
	}

	public boolean isHasInAppPurchase() {
		return hasInAppPurchase;
	}

	public void setHasInAppPurchase(boolean hasInAppPurchase) {
		this.hasInAppPurchase = hasInAppPurchase;
	}

	public boolean isHasInAppPurchaseWithActivateOption() {
		return hasInAppPurchaseWithActivateOption;
	}

	public void setHasInAppPurchaseWithActivateOption(
			boolean hasInAppPurchaseWithActivateOption) {
		this.hasInAppPurchaseWithActivateOption = hasInAppPurchaseWithActivateOption;
	}

	public boolean isPreferenceOnlyToSubscription() {
		return preferenceOnlyToSubscription;
	}

	public void setPreferenceOnlyToSubscription(boolean preferenceOnlyToSubscription) {
		this.preferenceOnlyToSubscription = preferenceOnlyToSubscription;
	}

	public boolean isCSSFileRequired() {
		return isCSSFileRequired;
	}

	public void setCSSFileRequired(boolean isCSSFileRequired) {
		this.isCSSFileRequired = isCSSFileRequired;
	}

	public boolean isiOSSupport() {
		return iOSSupport;
	}

	public void setiOSSupport(boolean iOSSupport) {
		this.iOSSupport = iOSSupport;
	}

	public String getiOSAppId() {
		return iOSAppId;
	}

	public void setiOSAppId(String iOSAppId) {
		this.iOSAppId = iOSAppId;
	}

	public int getAPK_VERSION() {
		return APK_VERSION;
	}

	public void setAPK_VERSION(int aPK_VERSION) {
		APK_VERSION = aPK_VERSION;
	}

	public String getPACKAGE() {
		return PACKAGE;
	}

	public void setPACKAGE(String pACKAGE) {
		PACKAGE = pACKAGE;
	}

	/**
	 * Returns the stored array itself, so changes a caller makes to its elements are seen by every
	 * later caller.
	 */
	public String[] getDeleteFilesList() {
		return deleteFilesList;
	}

	public void setDeleteFilesList(String deleteFiles) {
		// Drops the first and last character, which are taken to be brackets, then splits on
		// commas with no trimming. For example "[x,y]" gives {"x","y"} and "[x, y]" gives {"x","
		// y"}. A one-character value gives an empty middle and so a one-element array holding "".
		// A null argument throws on deleteFiles.length().
		String[] df = StringUtils.substring(deleteFiles, 1, deleteFiles.length()-1).split(",");		
		this.deleteFilesList = df;
	}

	public int getCOUNT_NANNA() {
		return COUNT_NANNA;
	}

	public void setCOUNT_NANNA(int cOUNT_NANNA) {
		COUNT_NANNA = cOUNT_NANNA;
	}

	public long getFile_size_byte() {
		return file_size_byte;
	}

	public void setFile_size_byte(long file_size_byte) {
		this.file_size_byte = file_size_byte;
	}

	public String getMORE_APPS_BTN_NAME() {
		return MORE_APPS_BTN_NAME;
	}

	public void setMORE_APPS_BTN_NAME(String mORE_APPS_BTN_NAME) {
		MORE_APPS_BTN_NAME = mORE_APPS_BTN_NAME;
	}

	public String getDEVELOPER_ID() {
		return DEVELOPER_ID;
	}

	public void setDEVELOPER_ID(String dEVELOPER_ID) {
		DEVELOPER_ID = dEVELOPER_ID;
	}

	public String getDEVELOPER_EMAIL_ID() {
		return DEVELOPER_EMAIL_ID;
	}

	public void setDEVELOPER_EMAIL_ID(String dEVELOPER_EMAIL_ID) {
		DEVELOPER_EMAIL_ID = dEVELOPER_EMAIL_ID;
	}

	public String getLIB_VERSION() {
		return LIB_VERSION;
	}

	public void setLIB_VERSION(String lIB_VERSION) {
		LIB_VERSION = lIB_VERSION;
	}

	/**
	 * @return the test
	 */
	public String getTest() {
		return test;
	}

	/**
	 * @param test the test to set
	 */
	public void setTest(String test) {
		this.test = test;
	}

	public String getALL_PURCHASED_KEY() {
		return ALL_PURCHASED_KEY;
	}

	public void setALL_PURCHASED_KEY(String aLL_PURCHASED_KEY) {
		ALL_PURCHASED_KEY = aLL_PURCHASED_KEY;
	}

	public String getSUBSCRITION_WITH_TRIAL() {
		return SUBSCRITION_WITH_TRIAL;
	}

	public void setSUBSCRITION_WITH_TRIAL(String sUBSCRITION_WITH_TRIAL) {
		SUBSCRITION_WITH_TRIAL = sUBSCRITION_WITH_TRIAL;
	}

	public String getFlurryAPI() {
		return flurryAPI;
	}

	public void setFlurryAPI(String flurryAPI) {
		this.flurryAPI = flurryAPI;
	}

	/**
	 * A real purchase returns true at once. Otherwise an ad-reward expiry time stored in
	 * SharedPreferences can make this return true while the field itself stays false. The method
	 * uses getInstance(), so initInstance must have run.
	 */
	public boolean isPurchasedAll() {
		if (purchasedAll){
			return purchasedAll;
		}else{
			// an unexpired ad-reward grants temporary full access
			SharedPreferences sp = getInstance().thisContext.getSharedPreferences(LawProperties.appNameIdentifier, Context.MODE_PRIVATE);
			// The stored value is an absolute time in milliseconds, and 0 means no grant has been
			// recorded.
			long freeExpTime = sp.getLong("AD_FREE_ACCESS_EXPIRY", 0L);
			// For example, an expiry one hour ahead of System.currentTimeMillis() returns true
			// with no write to SharedPreferences.
			if (freeExpTime > System.currentTimeMillis()){
				return true;
			}else{
				// Only a positive value that has already passed is removed; when nothing is stored
				// the read gives 0 and no edit is made.
				if (freeExpTime > 0){
					SharedPreferences.Editor editor = sp.edit();
					editor.remove("AD_FREE_ACCESS_EXPIRY");
					// commit writes synchronously, so the key is gone before this method returns
					// false.
					editor.commit();
				}
			}
		}
		return purchasedAll;
	}

	/**
	 * Setting true also marks the main purchase, but setting false leaves mainPurchased as it was.
	 */
	public void setPurchasedAll(boolean purchasedAll) {
		this.purchasedAll = purchasedAll;
		if (purchasedAll){
			setMainPurchased(purchasedAll);
		}
	}

	public boolean isMainPurchased() {
		return mainPurchased;
	}

	public void setMainPurchased(boolean mainPurchased) {
		this.mainPurchased = mainPurchased;
	}

	public String getLabel_activate_more() {
		return label_activate_more;
	}

	public void setLabel_activate_more(String label_activate_more) {
		this.label_activate_more = label_activate_more;
	}

	public String getActivateOptionMessage() {
		return activateOptionMessage;
	}

	public void setActivateOptionMessage(String aDD_OPTION_MESSAGE) {
		activateOptionMessage = aDD_OPTION_MESSAGE;
	}

	public int getEncLevel() {
		return encLevel;
	}

	public void setEncLevel(int encLevel) {
		this.encLevel = encLevel;
	}

	public String getAppBookmarkTitle() {
		return appBookmarkTitle;
	}

	public void setAppBookmarkTitle(String appBookmarkTitle) {
		this.appBookmarkTitle = appBookmarkTitle;
	}

	public boolean isCSSPreLineRequired() {
		return isCSSPreLineRequired;
	}

	public void setCSSPreLineRequired(boolean isCSSPreLineRequired) {
		this.isCSSPreLineRequired = isCSSPreLineRequired;
	}

	public boolean isAddPTagWithNewLine() {
		return addPTagWithNewLine;
	}

	public void setAddPTagWithNewLine(boolean addPTagWithNewLine) {
		this.addPTagWithNewLine = addPTagWithNewLine;
	}

	public boolean isEnablePromoPurchase() {
		return enablePromoPurchase;
	}

	public void setEnablePromoPurchase(boolean enablePromoPurchase) {
		this.enablePromoPurchase = enablePromoPurchase;
	}

	public boolean hasAd() { 
		return hasAd;
	}

	public void setHasAd(boolean hasAd) {
		this.hasAd = hasAd;
	}
	

	public boolean hasTstAd() { 
		return tstAd;
	}
	
	/**
	 * Guards every required key: StringUtils.isBlank treats null, "" and whitespace-only text as
	 * missing, and the message names the key so the log shows which one stopped loading.
	 */
	private String validateProperty(Properties props, String prop) throws Exception{
		String val = props.getProperty(prop);
		if (StringUtils.isBlank(val)){
			throw new Exception("Property '"+prop + "' not set in 'a' file");
		}
		return val;
	}

	public void setTstAd(boolean hasTstAd) {
		this.tstAd = hasTstAd;
	}
	
	public String getADAPP_ID() {
		return ADAPP_ID;
	}

	public void setADAPP_ID(String aDAPP_ID) {
		ADAPP_ID = aDAPP_ID;
	}

	public String getADUNIT_ID1() {
		return ADUNIT_ID1;
	}

	public void setADUNIT_ID1(String aDUNIT_ID1) {
		ADUNIT_ID1 = aDUNIT_ID1;
	}

	public String getADUNIT_ID2() {
		return ADUNIT_ID2;
	}

	public void setADUNIT_ID2(String aDUNIT_ID2) {
		ADUNIT_ID2 = aDUNIT_ID2;
	}

	public String getADUNIT_ID3() {
		return ADUNIT_ID3;
	}

	public void setADUNIT_ID3(String aDUNIT_ID3) {
		ADUNIT_ID3 = aDUNIT_ID3;
	}
	
	public String getADUNIT_ID4() {
		return ADUNIT_ID4;
	}

	public void setADUNIT_ID4(String aDUNIT_ID4) {
		ADUNIT_ID4 = aDUNIT_ID4;
	}
	
	public String getADUNIT_ID5() {
		return ADUNIT_ID5;
	}

	public void setADUNIT_ID5(String aDUNIT_ID5) {
		ADUNIT_ID5 = aDUNIT_ID5;
	}
	
	public String getADUNIT_ID6() {
		return ADUNIT_ID6;
	}

	public void setADUNIT_ID6(String aDUNIT_ID6) {
		ADUNIT_ID6 = aDUNIT_ID6;
	}
	
	public String getADUNIT_ID7() {
		return ADUNIT_ID7;
	}

	public void setADUNIT_ID7(String aDUNIT_ID7) {
		ADUNIT_ID7 = aDUNIT_ID7;
	}
	
	public String getADUNIT_ID8() {
		return ADUNIT_ID8;
	}

	public void setADUNIT_ID8(String aDUNIT_ID8) {
		ADUNIT_ID8 = aDUNIT_ID8;
	}

	public String getADUNIT_ID_HTML() {
		return ADUNIT_ID_HTML;
	}

	public void setADUNIT_ID_HTML(String ADUNIT_ID_HTML) {
		this.ADUNIT_ID_HTML = ADUNIT_ID_HTML;
	}

	public String getADUNIT_ID_SEC() {
		return ADUNIT_ID_SEC;
	}

	public void setADUNIT_ID_SEC(String ADUNIT_ID_SEC) {
		this.ADUNIT_ID_SEC = ADUNIT_ID_SEC;
	}

	public String getADUNIT_ID_STORE() {
		return ADUNIT_ID_STORE;
	}

	public void setADUNIT_ID_STORE(String aDUNIT_ID_STORE) {
		ADUNIT_ID_STORE = aDUNIT_ID_STORE;
	}
	
	public String getADUNIT_REWARD() {
		return ADUNIT_REWARD;
	}

	public void setADUNIT_REWARD(String ADUNIT_REWARD) {
		this.ADUNIT_REWARD = ADUNIT_REWARD;
	}

	public String getADUNIT_INTERSTITIAL() {
		return ADUNIT_INTERSTITIAL;
	}

	public void setADUNIT_INTERSTITIAL(String ADUNIT_INTERSTITIAL) {
		this.ADUNIT_INTERSTITIAL = ADUNIT_INTERSTITIAL;
	}

	public long getADACTIVATED_HRS() {
		// A stored 0, which is also what remains when loading stopped before the setter, reads as
		// 8 here without writing back to the field. Any other value, negative ones included, is
		// returned unchanged.
		return (ADACTIVATED_HRS==0 ? 8 : ADACTIVATED_HRS);
	}

	public void setADACTIVATED_HRS(long aDACTIVATED_HRS) {
		ADACTIVATED_HRS = aDACTIVATED_HRS;
	}	
	
	public int getAD_INTERSTITIAL_LIMIT() {
		// Unlike getADACTIVATED_HRS, this writes the default of 50 back into the field, so
		// toString shows 50 only after this getter has been called.
		if (AD_INTERSTITIAL_LIMIT==0)
			AD_INTERSTITIAL_LIMIT = 50;
		return AD_INTERSTITIAL_LIMIT;
	}

	public void setAD_INTERSTITIAL_LIMIT(int aD_INTERSTITIAL_LIMIT) {
		AD_INTERSTITIAL_LIMIT = aD_INTERSTITIAL_LIMIT;
	}

	/**
	 * Returns the raw lookup, which may be null or blank, so these keys are optional.
	 */
	private String validatePropertyNo(Properties props, String prop) throws Exception{
		String val = props.getProperty(prop);
		return val;
	}
	
	@Override
	public String toString() {
		// Each field is preceded by an HTML line break so the text shows one setting per line when
		// rendered as HTML. Fields are printed directly rather than through the getters, so an
		// unset ADACTIVATED_HRS appears as 0 here, not 8.
		return "Config{" +
				"<br/>isTestEnv=" + isTestEnv +
				",<br/> appFamily='" + appFamily + '\'' +
				",<br/> appSHORTName='" + appSHORTName + '\'' +
				",<br/> appFULLName='" + appFULLName + '\'' +
				",<br/> appNameIdentifier='" + appNameIdentifier + '\'' +
				",<br/> appBookmarkTitle='" + appBookmarkTitle + '\'' +
				",<br/> label_activate_more='" + label_activate_more + '\'' +
				",<br/> freeLaws='" + freeLaws + '\'' +
				",<br/> deleteFile=" + deleteFile +
				",<br/> isDisplaySec=" + isDisplaySec +
				",<br/> isLogoAvailable=" + isLogoAvailable +
				",<br/> activateOptionMessage='" + activateOptionMessage + '\'' +
				",<br/> purchasedAll=" + purchasedAll +
				",<br/> mainPurchased=" + mainPurchased +
				",<br/> isCSSFileRequired=" + isCSSFileRequired +
				",<br/> isCSSPreLineRequired=" + isCSSPreLineRequired +
				",<br/> addPTagWithNewLine=" + addPTagWithNewLine +
				",<br/> iOSSupport=" + iOSSupport +
				",<br/> iOSAppId='" + iOSAppId + '\'' +
				",<br/> flurryAPI='" + flurryAPI + '\'' +
				",<br/> APK_VERSION=" + APK_VERSION +
				",<br/> PACKAGE='" + PACKAGE + '\'' +
				",<br/> deleteFilesList=" + Arrays.toString(deleteFilesList) +
				",<br/> COUNT_NANNA=" + COUNT_NANNA +
				",<br/> file_size_byte=" + file_size_byte +
				",<br/> MORE_APPS_BTN_NAME='" + MORE_APPS_BTN_NAME + '\'' +
				",<br/> DB_UPDATED_DATE='" + DB_UPDATED_DATE + '\'' +
				",<br/> DEVELOPER_ID='" + DEVELOPER_ID + '\'' +
				",<br/> DEVELOPER_EMAIL_ID='" + DEVELOPER_EMAIL_ID + '\'' +
				",<br/> LIB_VERSION='" + LIB_VERSION + '\'' +
				",<br/> hasInAppPurchase=" + hasInAppPurchase +
				",<br/> hasInAppPurchaseWithActivateOption=" + hasInAppPurchaseWithActivateOption +
				",<br/> preferenceOnlyToSubscription=" + preferenceOnlyToSubscription +
				",<br/> enablePromoPurchase=" + enablePromoPurchase +
				",<br/> ALL_PURCHASED_KEY='" + ALL_PURCHASED_KEY + '\'' +
				",<br/> SUBSCRITION_WITH_TRIAL='" + SUBSCRITION_WITH_TRIAL + '\'' +
				",<br/> hasAd=" + hasAd +
				",<br/> ADAPP_ID='" + ADAPP_ID + '\'' +
				",<br/> tstAd=" + tstAd +
				",<br/> ADUNIT_ID1='" + ADUNIT_ID1 + '\'' +
				",<br/> ADUNIT_ID2='" + ADUNIT_ID2 + '\'' +
				",<br/> ADUNIT_ID3='" + ADUNIT_ID3 + '\'' +
				",<br/> ADUNIT_ID4='" + ADUNIT_ID4 + '\'' +
				",<br/> ADUNIT_ID5='" + ADUNIT_ID5 + '\'' +
				",<br/> ADUNIT_ID6='" + ADUNIT_ID6 + '\'' +
				",<br/> ADUNIT_ID7='" + ADUNIT_ID7 + '\'' +
				",<br/> ADUNIT_ID8='" + ADUNIT_ID8 + '\'' +
				",<br/> ADUNIT_REWARD='" + ADUNIT_REWARD + '\'' +
				",<br/> ADUNIT_INTERSTITIAL='" + ADUNIT_INTERSTITIAL + '\'' +
				",<br/> ADACTIVATED_HRS=" + ADACTIVATED_HRS +
				",<br/> AD_INTERSTITIAL_LIMIT=" + AD_INTERSTITIAL_LIMIT +
				",<br/> ADUNIT_ID_HTML='" + ADUNIT_ID_HTML + '\'' +
				",<br/> ADUNIT_ID_SEC='" + ADUNIT_ID_SEC + '\'' +
				",<br/> ADUNIT_ID_STORE='" + ADUNIT_ID_STORE +
				"<br/>}";
	}
}
