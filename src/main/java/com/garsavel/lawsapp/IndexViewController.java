/*
 * Builds the home list of law titles from a local database, once an expansion file has been
 * downloaded and unzipped, with progress for both steps kept in SharedPreferences. onCreate calls
 * initialize, which works out the databases directory, deletes old files after a version change
 * and opens a downloader screen if the expansion file is missing. With in-app purchase on, the
 * list is built only after the asynchronous purchase query has finished. Without it, the list is
 * built at once. createList fills parallel per-row lists in the same order as rows are added to
 * the table, and the click listener reads them by the tapped row index. Before any navigation,
 * each tap checks the download and copy status and starts the unzip task when the copy is not
 * done.
 */
package com.garsavel.lawsapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.garsavel.lawsapp.common.Config;
import com.garsavel.lawsapp.common.LawApplication;
import com.garsavel.lawsapp.common.LawInAppList;
import com.garsavel.lawsapp.common.LawProperties;
import com.garsavel.lawsapp.common.UnZip;
import com.garsavel.lawsapp.db.BookMarkDBHelper;
import com.garsavel.lawsapp.db.DataCopyHelper;
import com.garsavel.lawsapp.db.DatabaseHelperOrmLite;
import com.garsavel.lawsapp.domain.ZBookmarkLaw;
import com.garsavel.lawsapp.domain.ZStepOne;
import com.garsavel.lawsapp.expansion.SampleDownloaderActivity;
import com.garsavel.lawsapp.lib.ui.widget.UITableView;
import com.garsavel.lawsapp.util.IabHelper;
import com.garsavel.lawsapp.util.IabResult;
import com.garsavel.lawsapp.util.Inventory;
import com.garsavel.lawsapp.util.Purchase;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.markupartist.android.widget.ActionBar;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class IndexViewController extends Activity {
	/**
	 * Tag used for every log message in this class.
	 */
	public static String className = "IndexViewController";
	
	UITableView tableView;
    ActionBar actionBar;
    
    /**
     * Parallel per-row lists filled by createList: entry i of each one belongs to table row i, so
     * onClick can read them by the tapped index. Only o_next also gets codes for the trailing
     * Show/Hide and GooglePlay rows.
     */
    ArrayList<String> row_id;
    ArrayList<String> o_next;
    ArrayList<String> descHeaderList;
    ArrayList<String> descTitleList;
    
    /**
     * ZCORDER values, as strings, of the titles whose show preference is true.
     */
    ArrayList<String> flaggedTitles;
    
    /**
     * Range bounds for each row, stored as 0 and 0 when the record has no usable range.
     */
    ArrayList<Integer> zAfmList;
    ArrayList<Integer> zBtoList;
    
    protected LawApplication app;
    
    /**
     * mHelper is the helper that onActivityResult hands results to and that onDestroy disposes;
     * mHelperPurchasedList runs the inventory query in getPurchases.
     */
    IabHelper mHelper;
    IabHelper mHelperPurchasedList;
    /**
     * Maps each product id in LawInAppList.inAppListALL to "true" or "false" after the inventory
     * query; a fresh table is made in restorePreviousPurchases.
     */
    Hashtable<String, String> hashPurchases;
    
    /**
     * Comma-separated ZCORDER values that limit the title query; when blank, no filter is applied.
     * The inventory listener sets it from LawProperties.freeLaws plus the ids of purchased items.
     */
    String availableLawsList = "";
    /**
     * Comma-separated scope passed to the search and bookmark screens: the flagged titles if there
     * are any, otherwise availableLawsList.
     */
    String flaggedLawsList = null;
    
    /**
     * Set to true when either all-access product is owned; this turns off list filtering and the
     * GooglePlay row.
     */
    boolean allPurchased = false;
    
    /**
     * Filled in by initialize as the app's databases directory, with a trailing separator.
     */
    String DB_PATH = "";
    
    private FirebaseAnalytics mFirebaseAnalytics;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        
        actionBar = (ActionBar)findViewById(R.id.actionbar);
        // The home action relaunches this activity through createIntent, which sets CLEAR_TOP.
        actionBar.setHomeAction(new ActionBar.IntentAction(this, createIntent(this), R.drawable.ic_title_home_default));
        
    	app = (LawApplication)getApplication();
    	
    	tableView = (UITableView)findViewById(R.id.tableView);

    	// Test builds show the mode in the title instead of the full app name.
    	if(LawProperties.isTestEnv){
    		actionBar.setTitle(LawProperties.MODE);
    	}else{
            actionBar.setTitle(LawProperties.appFULLName);
    	}
    	
    	// Must run before createList because it sets DB_PATH, which DataCopyHelper uses, and
    	// because it starts the purchase query when purchases are enabled.
    	initialize();
    	
    	// With in-app purchase on, createList and commit run from mGetPurchasedItemsList instead,
    	// so the filter reflects what the user owns.
    	if(!LawProperties.hasInAppPurchase){
        	createList();
            // commit is called only after every row has been added by createList.
            tableView.commit();
    	}
    	
    	actionBar.setSoundEffectsEnabled(false);
    	
    }
    
    private void createList() {

		// Copies the bundled database into DB_PATH when needed. An IOException becomes an Error,
		// which is not caught in this class.
		DataCopyHelper myDbHelper = new DataCopyHelper(this, DB_PATH);

		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {

			throw new Error("Unable to create database");

		} finally {
			myDbHelper.close();
		}
	    	    
        CustomClickListener listener = new CustomClickListener();
        tableView.setClickListener(listener);
	    
    	try {
			
			// The lists are recreated on each call, so every call starts with empty parallel
			// lists.
			row_id = new ArrayList<String>();
			o_next = new ArrayList<String>();
			descHeaderList = new ArrayList<String>();
			descTitleList = new ArrayList<String>();
			
			flaggedTitles = new ArrayList<String>();
			
			zAfmList = new ArrayList<Integer>();
			zBtoList = new ArrayList<Integer>();
			
			DatabaseHelperOrmLite dbHelper = new DatabaseHelperOrmLite( getApplicationContext() );
			
			try { 		
				
				
				// The trailing comma is trimmed before the list is split into values for the IN
				// clause.
				availableLawsList = CommonUtils.removeLastComma(availableLawsList);
				
				List<ZStepOne> zstepOneList; 
				
				// Filters by ZCORDER only when a list exists and not everything is owned. For
				// example, "1,3" becomes ZCORDER IN ("1","3"). Otherwise every row is read,
				// ordered by ZCORDER.
				if (StringUtils.isNotBlank(availableLawsList) && (!allPurchased)){
					zstepOneList = dbHelper.getStepOneDao().query( dbHelper.getStepOneDao().queryBuilder().orderBy("ZCORDER", true).where().in("ZCORDER", (Object[]) availableLawsList.split(",") ).prepare() );
				}else{
					zstepOneList = dbHelper.getStepOneDao().query( dbHelper.getStepOneDao().queryBuilder().orderBy("ZCORDER", true).prepare() );
				}
				dbHelper.close();
				
				if (!zstepOneList.isEmpty()) {
										
					SharedPreferences prefs = getSharedPreferences(LawProperties.appNameIdentifier, MODE_PRIVATE);
					
			        // The first pass collects titles whose preference defaults to true, so a title
			        // with no stored preference counts as shown. ZCORDER 0 rows are skipped in
			        // this pass.
			        for (ZStepOne tz : zstepOneList) {
						if (tz.getZCORDER() == 0){
							continue;
						}

						String KEY = CommonUtils.getDisplayEditLawKEY(tz);
						
			        	if (prefs.getBoolean( KEY, true)){
			        		flaggedTitles.add( ""+ tz.getZCORDER());
			        	}
			        	
					}//for
			        
			        // If at least one title is flagged, the second pass keeps only flagged rows
			        // plus ZCORDER 0 rows. If none are flagged, all queried rows are shown and the
			        // search scope falls back to availableLawsList.
			        boolean shouldFlagTitles = false;
			        
			        if (flaggedTitles != null && flaggedTitles.size() >= 1){
			        	flaggedLawsList = CommonUtils.arrayListToCSV(flaggedTitles);
			        	shouldFlagTitles = true;
			        }else{
			        	flaggedLawsList = availableLawsList;
			        }
			        
			        Log.d(className, "flaggedLawsList " + flaggedLawsList + " availableLawsList " + availableLawsList);
					
			        
			        for (ZStepOne t : zstepOneList) {
			        	
			        	if (shouldFlagTitles){
				        	// Example: with flaggedTitles ["2"], rows with ZCORDER 0 and 2 are
				        	// kept and a row with ZCORDER 5 is skipped.
				        	if ( !(flaggedTitles.contains( "" +  t.getZCORDER())) && t.getZCORDER() != 0){
				        		continue;
				        	}
			        	}
			        	
			        	// The parallel lists are appended before the table row is added, which
			        	// keeps them aligned with row indexes, the bookmark row included.
			        	row_id.add("" + t.getId());
			    		o_next.add("" + t.getZONEXT());
			    		
			    		String descMain = WordUtils.capitalizeFully(t.getZFCODEDESC());
			    		String descTitle = CommonUtils.getDisplayTitle(t);
			    		
			    		descHeaderList.add(descMain);
				    	descTitleList.add(descTitle);
				    	
				    	// The range is kept only when both bounds are positive and ZBTO is above
				    	// ZAFM. For example, 10 and 25 are kept, while 25 and 10, or 0 and 25,
				    	// store 0 and 0.
				    	if (t.getZAFM() > 0 && t.getZBTO() > 0){
				    		if((t.getZBTO() - t.getZAFM() > 0 )){
				    			zAfmList.add(t.getZAFM());
				    			zBtoList.add(t.getZBTO());
				    		}else{
				    			zAfmList.add(0);
				    			zBtoList.add(0);
				    		}
				    	}else{
				    		zAfmList.add(0);
				    		zBtoList.add(0);
				    	}
				    	
				    	// The first row is the bookmark entry
				    	if( descTitleList.size() == 1){
							
							// The bookmark row uses the configured bookmark title if it is set,
							// otherwise the full app name, with DB_UPDATED_ON as extra text. The
							// continue stops a second, folder row being added for the same record.
							String bookmarkTitle = LawProperties.appBookmarkTitle;

							if (StringUtils.isNotBlank(bookmarkTitle)){
								tableView.addBasicItem(R.drawable.ic_bookmark, bookmarkTitle, descMain,  LawProperties.DB_UPDATED_ON );
						    }else{
								tableView.addBasicItem(R.drawable.ic_bookmark, LawProperties.appFULLName, descMain,  LawProperties.DB_UPDATED_ON );
						    }
							
							tableView.setSoundEffectsEnabled(false);
							continue;
				    	}
																				
				    	boolean iFlag = false;
				    	
				    	// The section symbol and index are shown only when the record has an index
				    	// and LawProperties.isDisplaySec is set.
				    	if(StringUtils.isNotBlank(t.getZDSECINDEX()) && LawProperties.isDisplaySec){	    					
				            iFlag = true;
				    	}
				    	
				    	if (iFlag ){
				    		tableView.addBasicItem(R.drawable.mainfolder, descTitle, descMain, ConstantsTVN.SYMBOL_SECTION + " " +  t.getZDSECINDEX() );
				    	}else{
				        	tableView.addBasicItem(R.drawable.mainfolder, descTitle, descMain);
				    	}
				    	
						
					}//for
			        
				}

			        // Only o_next gets an entry for this row, so the other lists are shorter than
			        // o_next from here on. The click listener reads them only for the bookmark row
			        // and for codes "6" and "2".
			        tableView.addBasicItem(R.drawable.flagicon, "Show/Hide", "Manage titles on home screen" );
		        	o_next.add("DISPLAY_");
			    	
			    	// The purchase row is offered only when purchases are enabled and not
			    	// everything is owned.
			    	if((LawProperties.hasInAppPurchase) && (!allPurchased)){
			    		tableView.addBasicItem(R.drawable.cart, "GooglePlay", Config.getInstance().getLabel_activate_more());
			    		o_next.add("IN_APP_PURCHASE");
			    	}
			    					
					Log.d(className, "Has user purchased all? " + allPurchased);

					// Both actions pass the current list and purchase state to the screens they
					// open.
					actionBar.addAction(new ActionBar.IntentAction(this, CommonUtils.createDisplayEditsIntent(this, availableLawsList, allPurchased), R.drawable.flagicon));
										
					actionBar.addAction(new ActionBar.IntentAction(this, CommonUtils.createInfoIntent(this, availableLawsList, allPurchased), R.drawable.info));
						
					SharedPreferences prefs = getSharedPreferences(LawProperties.appNameIdentifier, MODE_PRIVATE);
				
					String strFileCopyStatus = prefs.getString("KEY_FILE_COPY_STATUS" ,"");
					
					// The search action appears only once the unzip task has recorded
					// VALUE_FILE_COPIED.
					if (!(StringUtils.isBlank(strFileCopyStatus))) {
						if (strFileCopyStatus.equalsIgnoreCase("VALUE_FILE_COPIED")){
							actionBar.addAction(new ActionBar.IntentAction(this, CommonUtils.createSearchIntent(this, flaggedLawsList, null, null), R.drawable.ic_search));
						}
					}//strFileCopyStatus
					
			        // Load an add, if the app is NOT PAID OR NOT PAID FOR ALL
			        if (LawProperties.hasAd && !Config.getInstance().isPurchasedAll()) {
			            // Ads load when ads are enabled and Config does not report that everything
			            // has been purchased.
			            MobileAds.initialize(this, LawProperties.ADAPP_ID);

			            AdView adview = new AdView(this);

			            RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainlayout);

						CommonUtils.setAdView(adview, layout, LawProperties.ADUNIT_ID1);
						
			        }

					Bundle bundle = new Bundle();
					// Analytics records PRO when in-app purchase is enabled and LITE otherwise.
					String typeMaster = "LITE";

					if(LawProperties.hasInAppPurchase){
						typeMaster = "PRO";
					}
					
					bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, typeMaster);
					mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
			    	
		} 
		catch (SQLException e) {
				// An ORM SQLException is only logged, and any rows added before it stay in the
				// table. The outer android.database.SQLException is rethrown.
				e.printStackTrace();
		}
		    	        		    
	    } catch (android.database.SQLException sqle) {
	        
	    	throw sqle;
	    }
	    
	}//createList
    
    /**
     * CLEAR_TOP brings an existing instance of this activity to the front and finishes the
     * activities above it.
     */
    public static Intent createIntent(Context context) {
	    Intent i = new Intent(context, IndexViewController.class);
	    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    return i;
    }
	   	
    public void initialize() {

    	SharedPreferences prefs = getSharedPreferences(LawProperties.appNameIdentifier, MODE_PRIVATE);
    	    	
    	// Derives the databases directory from the files directory. For example,
    	// "/data/user/0/app/files" becomes "/data/user/0/app/databases/".
    	DB_PATH = getFilesDir().getPath(); 
		DB_PATH = DB_PATH.substring(0, DB_PATH.lastIndexOf("/")) +	"/databases" + File.separator;

		// Starts the asynchronous purchase query, whose listener later builds the list.
		if ( LawProperties.hasInAppPurchase ) {
	        restorePreviousPurchases();
	    }
		
    	// Check for app version change and delete old application data
		String strVersion = prefs.getString("KEY_APP_VERSION" ,"");
		
		// On a version change, the listed files are deleted and both status keys are reset, so the
		// download check and the unzip run again.
		if ( !(LawProperties.APP_VERSION).equalsIgnoreCase(strVersion )) {
			
			File file;
			
			file = new File(DB_PATH + "na");
			file.delete();
			
			file = new File(DB_PATH + LawProperties.KALINDA_SRC);
			file.delete();
						
			if(LawProperties.deleteFile){
				
			       for(String filename : LawProperties.deleteFilesList ) {
				    	   
				    	file = new File(DB_PATH + filename);
				    	file.delete();
				   }//for
			       
			}
						       
			// update after delete
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString( "KEY_APP_VERSION", LawProperties.APP_VERSION );
			editor.putString( "KEY_FILE_DOWNLOAD_STATUS", "");
			editor.putString( "KEY_FILE_COPY_STATUS", "");
			editor.commit();
			
		}
		
		// Any stored value other than VALUE_FILE_DOWNLOAD, blank included, triggers the expansion
		// file check.
		String strFileDownload = prefs.getString("KEY_FILE_DOWNLOAD_STATUS" ,"");        
		      
        if (StringUtils.isBlank(strFileDownload)){
        	initializeFileDownloadActivity();
        }else{
	        if (!strFileDownload.equals("VALUE_FILE_DOWNLOAD")){
	        	initializeFileDownloadActivity();
	        }
        }
               
    }//initialize
    
    public void initializeFileDownloadActivity() {
    	   	
        boolean isValid = true;
        
        try {
			// Gets the main expansion file name for APK_VERSION, then checks that the file exists
			// with size file_size_byte. The false argument means a file with the wrong size is not
			// deleted.
			String fileNameOBB = Helpers.getExpansionAPKFileName(this, true, LawProperties.APK_VERSION  );
			
	        isValid = Helpers.doesFileExist(this, fileNameOBB, LawProperties.file_size_byte, false );
            
            // If the file is missing or has the wrong size, the downloader screen opens and the
            // status stays unset, so the next check repeats. Otherwise VALUE_FILE_DOWNLOAD is
            // recorded.
            if (!isValid) {
            	
    	        Intent launch = new Intent(this, SampleDownloaderActivity.class);
    	        startActivity(launch);
            
            }else{
            
                SharedPreferences prefs = getSharedPreferences(LawProperties.appNameIdentifier, MODE_PRIVATE);
                
                SharedPreferences.Editor editor = prefs.edit();
    			
                editor.putString( "KEY_FILE_DOWNLOAD_STATUS", "VALUE_FILE_DOWNLOAD");
    			
    			editor.commit();

            }
            
            
		} catch (Exception e) {
			
			// Any exception is only logged, and the download status is left as it was.
			e.printStackTrace();
			
		}
        
    }
    
    /**
     * Runs the unzip task unless the copy status is already VALUE_FILE_COPIED; a blank value and
     * any other value both start it.
     */
    public void initializeFileCopyActivity() {
    	    	
		SharedPreferences prefs = getSharedPreferences( LawProperties.appNameIdentifier , MODE_PRIVATE );
		
		String strFileCopyStatus = prefs.getString("KEY_FILE_COPY_STATUS" ,"");
				
		if (StringUtils.isBlank(strFileCopyStatus)){
			
	        PostTask mTask = new PostTask();            
	                    
	        mTask.execute("");
			
		}else if (strFileCopyStatus.equalsIgnoreCase("VALUE_FILE_COPIED")){
			
		}else{
			
	        PostTask mTask = new PostTask();            
	                    
	        mTask.execute("");
	        
		}
		
    }
    
    
    /**
     * Unzips the expansion file into DB_PATH on a background thread behind a modal progress
     * dialog. flagSuccess carries the outcome from doInBackground to onPostExecute.
     */
    private class PostTask extends AsyncTask<String, Integer, String> {
        ProgressDialog dialog;
        boolean flagSuccess;
        
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            
            flagSuccess = false;
            
            dialog = ProgressDialog.show(IndexViewController.this, "", 
                    "Setting up indexes for first time. Please wait...", true);
            
            dialog.closeOptionsMenu();
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

        	        	      	    
    		UnZip unZip = new UnZip();	
    		
    		// The source is the app's OBB directory plus DB_NAME_KALINDA_OBB plus ".obb".
    		flagSuccess = unZip.unZipIt(getObbDir() + File.separator + LawProperties.DB_NAME_KALINDA_OBB + ".obb" , DB_PATH );
    		
    		if (flagSuccess) {
        		
                SharedPreferences prefs = getSharedPreferences(LawProperties.appNameIdentifier, MODE_PRIVATE);
                
                SharedPreferences.Editor editor = prefs.edit();
    			
                // Recording VALUE_FILE_COPIED turns on the search action and lets later taps
                // navigate.
                editor.putString( "KEY_FILE_COPY_STATUS", "VALUE_FILE_COPIED");
    			
    			editor.commit();
    			
    			try {
             		
             		BookMarkDBHelper dbHelper = new BookMarkDBHelper( getApplicationContext() );

     				List<ZBookmarkLaw> zbookMarkLawList = dbHelper.getBookMarkLawDao().query( dbHelper.getBookMarkLawDao().queryBuilder().orderBy("ZCORDER", true).prepare() );
     				dbHelper.close();

     				if (zbookMarkLawList != null) {
     			        if (!zbookMarkLawList.isEmpty()) {
     			        	
     			        }
     				}
                     
					
				} catch (Exception e) {
				
					e.printStackTrace();
				} 
             	
    			
    		}else{
    			
                SharedPreferences prefs = getSharedPreferences(LawProperties.appNameIdentifier, MODE_PRIVATE);
                
                SharedPreferences.Editor editor = prefs.edit();
    			
                // On failure the status is reset to blank, so the next tap tries the unzip again.
                editor.putString( "KEY_FILE_COPY_STATUS", "");
    			
    			editor.commit();
    			
    		}

            return "All Done!";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            
            // The OBB file is deleted only after a successful unzip; after a failure it stays for
            // the next attempt. The dialog is dismissed in both cases.
            if(!flagSuccess){
                new AlertDialog.Builder(IndexViewController.this)
                .setTitle("Error").setMessage("No space in your device, please clean up and reinstall again!")
                .setNeutralButton("Close", null).show();
            }else{
                //delete the OBB file which once copied and extracted successfully
                File file = new File(getObbDir() + File.separator + LawProperties.DB_NAME_KALINDA_OBB + ".obb");
    			
        		file.delete();
            }            
            
            dialog.dismiss();
        }
    }
    
	private void getPurchases( ) {
    	
    	// Uses its own IabHelper instance. The inventory query starts only after setup succeeds;
    	// if setup fails, no query is made and the listener is not called.
    	mHelperPurchasedList = new IabHelper(IndexViewController.this, LawProperties.test );
    	mHelperPurchasedList.enableDebugLogging(true);
        mHelperPurchasedList.startSetup(new IabHelper.OnIabSetupFinishedListener() {
    	    public void onIabSetupFinished(IabResult result) {
    	       if (result.isSuccess()) {
    	            try {
						mHelperPurchasedList.queryInventoryAsync(mGetPurchasedItemsList);
					} catch (IabHelper.IabAsyncInProgressException e) {
						e.printStackTrace();
					}
    	       }
    	   }
    	});
    	
    }//getPurchases
    
    
	// Listener that's called when we finish querying the items we own
    IabHelper.QueryInventoryFinishedListener mGetPurchasedItemsList = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            
            // A failed query does nothing, so neither the purchase table nor the list is updated.
            if (result.isFailure()) {
               
            }else{
               	
            	boolean flagPurchased;
           	
            	Purchase premiumPurchase ; 
           	
                for (String lawSUK : LawInAppList.inAppListALL ){
    
                	premiumPurchase = inventory.getPurchase(lawSUK);
                		
                	// A product counts as owned only when a purchase exists and its developer
                	// payload verifies.
                	flagPurchased = (premiumPurchase != null && CommonUtils.verifyDeveloperPayload(premiumPurchase));
                	
                	if (premiumPurchase != null) {
                		Log.d(className, lawSUK + ">>>>PURCHSED::" + flagPurchased);
                    }
                    
                    Log.d(className, lawSUK + ">>>>inventory::" + flagPurchased);
                	         	
                	// Stored as the strings "true" or "false", which the next loop compares
                	// without regard to case.
                	hashPurchases.put(lawSUK, flagPurchased + "");
                	
               }
            
               String beegaString = "";
          	 
               // Either all-access product sets allPurchased and stops the loop. Each other owned
               // product appends a comma and its list id, so owned ids 4 and 7 give ",4,7".
               for (String lawSUK : LawInAppList.inAppListALL ) {
            	
            	   if (hashPurchases.get(lawSUK) != null && (hashPurchases.get(lawSUK)).equalsIgnoreCase("TRUE")){
             		   
             		  if ( (lawSUK).equalsIgnoreCase(LawInAppList.ALL_PURCHASED_KEY) ){
             			  allPurchased = true;
             			  Config.getInstance().setPurchasedAll(allPurchased);
             			  
             			  break;
             		  }else if (( (lawSUK).equalsIgnoreCase(LawInAppList.SUBSCRITION_WITH_TRIAL))){
             			allPurchased = true;
             			Config.getInstance().setPurchasedAll(allPurchased);
             			 
             			break;
             		  }
             		  
             		  Log.d(className, lawSUK + "--" + hashPurchases.get(lawSUK) + "-----"+ LawInAppList.getHashListId(lawSUK));
             		  
             		  beegaString += "," + LawInAppList.getHashListId(lawSUK);
             		  
             	   }

              }//for
               
           Log.d(className, "BEEGA--------------:" + beegaString);
               
           // Free titles plus bought ones form the filter only when purchases are enabled, not
           // everything is owned and the activate option is off. For example, a freeLaws of "1,2"
           // with ",4" gives "1,2,4".
           if ( LawProperties.hasInAppPurchase && (!allPurchased) && (!LawProperties.hasInAppPurchaseWithActivateOption)){
        	  
        	   String getActivatedLaws = beegaString;
        	   
        	   availableLawsList = LawProperties.freeLaws;
        	   
        	   if (StringUtils.isNotBlank(getActivatedLaws)){
        		   availableLawsList += getActivatedLaws;
        	   }
        	   
           }
           
               // The list is built here once the purchase state is known.
               createList();
               tableView.commit();
            	
            }//else
            
            
        }//onQueryInventoryFinished
            
           
    };//mGetPurchasedItemsList
        
    private void restorePreviousPurchases() {
    	
        // A fresh table is made before the query, so results from an earlier query do not carry
        // over.
        hashPurchases = new Hashtable<String, String>();
        
        PostTaskInApp mPostTaskInApp = new PostTaskInApp();
               	
        mPostTaskInApp.execute("");
		    		    
	}
    
    /**
     * Calls getPurchases from doInBackground; its other hooks only call the superclass.
     */
    private class PostTaskInApp extends AsyncTask<String, Integer, String> {
        
    	@Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
        	
		    getPurchases();
		         	    
            return "All Done!";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
                    
        }
    }//PostTaskInApp
           
    /**
     * Each tap checks the download and copy status first, and navigates only when both are
     * complete.
     */
    private class CustomClickListener implements UITableView.ClickListener{
		
    	@Override
		public void onClick(int index) {
    		
    		String strFileDownload = "";
    		String strFileCopyStatus = "";
    		
            SharedPreferences prefs = getSharedPreferences(LawProperties.appNameIdentifier, MODE_PRIVATE);
            
            strFileDownload = prefs.getString("KEY_FILE_DOWNLOAD_STATUS" ,"");
            
            
            strFileCopyStatus = prefs.getString("KEY_FILE_COPY_STATUS" ,"");
    		
            // If the download is not recorded, the file is checked again. If it is recorded but
            // the copy status is blank or unknown, the unzip starts. Only VALUE_FILE_COPIED leads
            // on to navigation.
            if (StringUtils.isBlank(strFileDownload)){
            	initializeFileDownloadActivity();
            }else{
    	        if (!strFileDownload.equals( "VALUE_FILE_DOWNLOAD")){
    	        	initializeFileDownloadActivity();
    	        }else{
    	        	if (StringUtils.isBlank(strFileCopyStatus)){
    	        		initializeFileCopyActivity();
    	        		createIntent(IndexViewController.this);
    	        	}else if (strFileCopyStatus.equalsIgnoreCase("VALUE_FILE_COPIED")){
    	        		
    	        		// Index 0 is the bookmark row added first in createList, unless the
    	        		// query kept no row and Show/Hide comes first.
    	        		if (index == 0 && !row_id.isEmpty()){
							Intent i = new Intent(IndexViewController.this, BookmarkActivity.class);
							Bundle b = new Bundle();
							b.putString( "KEY_ROW_ID"  ,  ""+row_id.get(index) );
			            	b.putString( "KEY_DESC_HEADER"  ,  descHeaderList.get(index) );
			            	b.putString( "KEY_DESC_TITLE"  ,  descTitleList.get(index) );
			            	b.putString( "SRC_ARRAY_KEY"  ,  flaggedLawsList );
							i.putExtras(b);
							startActivity(i);
							
						}
    	    			else if(StringUtils.isNotBlank(o_next.get(index)) && o_next.get(index).equalsIgnoreCase("6")){
							
    	    				// Stores the tapped row's range bounds on the shared application
    	    				// object before starting the next screen.
    	    				app.setzAfm(zAfmList.get(index));
        		            app.setzBto(zBtoList.get(index));
        		            
    	    				Intent i = new Intent(IndexViewController.this, SecondActivity.class);
							Bundle b = new Bundle();
							b.putString( "KEY_ROW_ID"  ,  ""+row_id.get(index) );
			            	b.putString( "KEY_DESC_HEADER"  ,  descHeaderList.get(index) );
			            	b.putString( "KEY_DESC_TITLE"  ,  descTitleList.get(index) );
			            	i.putExtras(b);
							startActivity(i);
							
						}else if(StringUtils.isNotBlank(o_next.get(index)) && o_next.get(index).equalsIgnoreCase("2") ){
							
							app.setzAfm(zAfmList.get(index));
        		            app.setzBto(zBtoList.get(index));
        		            
							Intent i = new Intent(IndexViewController.this, SectionActivity.class);
			            	Bundle b = new Bundle();
			            	b.putString( "KEY_ROW_ID"  ,  ""+row_id.get(index) );
			            	b.putString( "STEP_LINK"  ,  "ZSECTO1" );
			            	b.putString( "KEY_DESC_HEADER"  ,  descHeaderList.get(index) );
			            	b.putString( "KEY_DESC_TITLE"  ,  descTitleList.get(index) );
			            	b.putString( "KEY_LAW_NAME"  ,  descTitleList.get(index) );
			            	b.putString( "SRC_INDEX_ID"  ,  ""+row_id.get(index) );
			            	i.putExtras(b);
			            	startActivity(i);
							
						}else if(StringUtils.isNotBlank(o_next.get(index)) && o_next.get(index).equalsIgnoreCase("IN_APP_PURCHASE")){
							
			                 ProgressDialog dialog = ProgressDialog.show(IndexViewController.this, "", 
			                 "Setting up indexes for first time. Please wait...", true);	        		
			 					         
		                	Intent i = new Intent(IndexViewController.this, AngadiActivity.class);
		    				Bundle b = new Bundle();
		    				i.putExtras(b);
		    				startActivity(i);
							
						}else if(StringUtils.isNotBlank(o_next.get(index)) && o_next.get(index).equalsIgnoreCase("DISPLAY_") ){
							
		                	Intent i = new Intent(IndexViewController.this, DisplayEditLawsActivity.class);
			            	Bundle b = new Bundle();
			            	b.putString( "SRC_INDEX_ID"  ,  availableLawsList );
			            	b.putBoolean( "KEY_PURCHASED_ALL" , allPurchased );
			            	i.putExtras(b);
			            	startActivity(i);
							
						}
    	    			
    	        	}else{
    	        		initializeFileCopyActivity();
    	        		createIntent(IndexViewController.this);
    	        	}
    	        }
            }
			
    	}//onClick
    	    	
	}//CustomClickListener
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
       // Hands the result to mHelper first and falls back to the default handling only when
       // mHelper does not handle it.
       Log.d(className, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

       // Pass on the activity result to the helper for handling
       if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
           super.onActivityResult(requestCode, resultCode, data);
       }
       else {
           Log.d(className, "onActivityResult handled by IABUtil.");
       }
    }
    
    @Override
    public void onDestroy() {
       super.onDestroy();

       Log.d(className, "Destroying helper.");

       // Disposes mHelper only when it has been set, then clears the reference.
       if (mHelper != null) {
           mHelper.disposeWhenFinished();
           mHelper = null;
       }
    }

}//class
