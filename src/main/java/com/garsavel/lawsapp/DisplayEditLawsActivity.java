/*
 * Lists law titles in a multiple-choice list where each checkmark mirrors a boolean preference
 * deciding whether that title is flagged for the home screen. onCreate reads the allowed ZCORDER
 * values and the purchase flag from the intent. createList then queries the titles, fills three
 * index-aligned lists and checks rows from stored preferences. Each tap in onListItemClick flips
 * the stored preference for the tapped row and reports the new state in a toast.
 */
package com.garsavel.lawsapp;

import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.garsavel.lawsapp.common.LawProperties;
import com.garsavel.lawsapp.db.DatabaseHelperOrmLite;
import com.garsavel.lawsapp.domain.ZStepOne;
import com.markupartist.android.widget.ActionBar;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class DisplayEditLawsActivity extends ListActivity {
	
	public static final String className = "DisplayEditLawsActivity";
	/**
	 * descHeaderList, row_id and flaggedTitlesKeys are filled together in createList, so index i
	 * in each refers to list row i.
	 */
	ArrayList<String> descHeaderList;
	ArrayList<String> row_id;
	ArrayList<String> flaggedTitlesKeys;
	String availableLawsList;
	ActionBar actionBar;
	boolean allPurchased = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Bundle gotBasket = getIntent().getExtras();
	    this.availableLawsList = gotBasket.getString("SRC_INDEX_ID");
	    this.allPurchased = gotBasket.getBoolean("KEY_PURCHASED_ALL");
		
		createList();

		actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setHomeAction(new ActionBar.Action() {
		   @Override
		   public void performAction(View view) {
			   onBackPressed();
		   }
		   @Override
		   public int getDrawable() {
		        return R.drawable.back_icongray;
		   }
		});
		
		actionBar.addAction(new ActionBar.IntentAction(this, CommonUtils.createIntent(this), R.drawable.ic_title_home_default));
		actionBar.setTitle("Manage titles on home screen");
		
	}

    /**
     * Back starts the same intent the home action uses instead of returning to the previous
     * screen.
     */
    @Override
    public void onBackPressed() {
    	Intent i = CommonUtils.createIntent(this); 
		startActivity(i);
    }
    
	private void createList(){
		
		setContentView(R.layout.list_activity_main);
		row_id = new ArrayList<String>();
		descHeaderList = new ArrayList<String>();
		flaggedTitlesKeys = new ArrayList<String>();
		
		DatabaseHelperOrmLite dbHelper = new DatabaseHelperOrmLite(getApplicationContext());
		
		ListView listview = getListView();  
		listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listview.setTextFilterEnabled(true);
		SharedPreferences prefs = this.getSharedPreferences(LawProperties.appNameIdentifier, MODE_PRIVATE);
		
		// availableLawsList holds comma-separated ZCORDER values; it passes through
		// removeLastComma before being split below.
		availableLawsList = CommonUtils.removeLastComma(availableLawsList);
		
		Log.d(className, "availableLawsList:[" + availableLawsList + "] allPurchased: " + allPurchased);
		
		try{
			List<ZStepOne> arrayList = null;
			// Rows are limited to the listed ZCORDER values only when a list was passed and not
			// everything is purchased; for example "3,5" keeps the rows with order 3 and 5.
			// Otherwise every row is loaded, and both queries exclude ZCORDER 0.
			if(StringUtils.isNotBlank(availableLawsList) && !allPurchased){
				arrayList = dbHelper.getStepOneDao().query(dbHelper.getStepOneDao().queryBuilder().orderBy("ZCORDER", true).where().in("ZCORDER", (Object[]) availableLawsList.split(",")).and().notIn("ZCORDER", "0").prepare());
			}else{
				arrayList = dbHelper.getStepOneDao().query(dbHelper.getStepOneDao().queryBuilder().orderBy("ZCORDER", true).where().notIn("ZCORDER", "0").prepare());
			}
			dbHelper.close();
			if(arrayList!=null&&!arrayList.isEmpty()){
				for (ZStepOne lawObj : arrayList) {
					String descMain = WordUtils.capitalizeFully(lawObj.getZFCODEDESC());
					String descTitle = CommonUtils.getDisplayTitle(lawObj);
					descHeaderList.add(descTitle+" -  "+descMain);
					flaggedTitlesKeys.add(CommonUtils.getDisplayEditLawKEY(lawObj));
					row_id.add(""+lawObj.getZCORDER());
				}
			}
		}catch (Exception e) {
			// A query failure is only logged, and the screen shows whatever entries were collected
			// before it.
			Log.d(className, "Error while making DB Call :"+e.getLocalizedMessage());
			e.printStackTrace();
		}

		setListAdapter(new ArrayAdapter<String>(this, R.layout.list_edit_laws, descHeaderList));
		
		if(flaggedTitlesKeys!=null&&!flaggedTitlesKeys.isEmpty()){
			SharedPreferences.Editor editor = prefs.edit();
			for(int i=0; i<flaggedTitlesKeys.size(); i++) {
				String key = flaggedTitlesKeys.get(i);
				// A key that was never stored counts as selected, so a new title starts checked
				// and is written as true. Keys stored as false stay unchecked and are not
				// rewritten.
				boolean isSelected = prefs.getBoolean(key, true);//This KEY is in App, get its boolean value
				if(isSelected) {
					listview.setItemChecked(i, true);
					editor.putBoolean(key, true);
				}
			}
			editor.commit();
		}
		
	}
	
	@Override
	public void onListItemClick(ListView parent, View v, int position,
			long id) {
		SharedPreferences prefs = this.getSharedPreferences(LawProperties.appNameIdentifier, MODE_PRIVATE);	
		String KEY = flaggedTitlesKeys.get(position);
		boolean isSelected = prefs.getBoolean(KEY, true);//This KEY is in App, get its boolean value
		SharedPreferences.Editor editor = prefs.edit();
		// The stored value is inverted using the same default of true, so the first tap on a
		// never-stored key hides it.
		if(isSelected) {
			editor.putBoolean(KEY, false);
		} else {
			editor.putBoolean(KEY, true);
		}
		editor.commit();
		// The toast reads the value back after commit, so it reports the state just saved.
		if(prefs.getBoolean(KEY, false)) {	
			Toast.makeText(this, descHeaderList.get(position) + " - Flagged", Toast.LENGTH_SHORT).show();			
		} else {
			Toast.makeText(this, descHeaderList.get(position) + " - Hidden", Toast.LENGTH_SHORT).show();		
		}
	}
	
	
}
