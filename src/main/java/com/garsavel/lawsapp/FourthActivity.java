/*
 * Shows one level of a law's hierarchy. It reads the parent row id and its labels from the
 * launching intent's extras, loads the ZStepFour rows linked to that parent in ZCORDER order, and
 * lists them in a UITableView. createList fills four lists in the same order as the table rows, so
 * the click listener can find each row's data by the tapped index. A tap opens FifthActivity when
 * the row's next-step code is "6", or SectionActivity when it is "2", passing along the row's
 * labels, the law name and the source index id.
 */
package com.garsavel.lawsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.garsavel.lawsapp.common.Config;
import com.garsavel.lawsapp.common.LawProperties;
import com.garsavel.lawsapp.db.DatabaseHelperOrmLite;
import com.garsavel.lawsapp.domain.ZStepFour;
import com.garsavel.lawsapp.lib.ui.widget.UITableView;
import com.google.android.gms.ads.AdView;
import com.markupartist.android.widget.ActionBar;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class FourthActivity extends Activity {
	public static String className = "FourthActivity";
	UITableView tableView ;
	ArrayList<String> descHeaderList, descTitleList;
	/**
	 * Indexed in step with the table rows, like descHeaderList and descTitleList.
	 */
	ArrayList<String> o_next,row_id;
	ActionBar actionBar;
	String indexId;
	String lawName;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		Bundle gotBasket = getIntent().getExtras();
		// Kept so it can be forwarded to the search intent and to every child activity.
		indexId = gotBasket.getString("SRC_INDEX_ID");
		actionBar = (ActionBar) findViewById(R.id.actionbar);
       
        actionBar.setHomeAction(new ActionBar.Action(){
			@Override
			public void performAction(View view) {
				FourthActivity.this.onBackPressed();
			}

			@Override
			public int getDrawable() {
				return R.drawable.back_icongray;
			}
        });
        
        actionBar.addAction(new ActionBar.IntentAction(this, CommonUtils.createIntent(this), R.drawable.ic_title_home_default));
		// The search is scoped to this index id, the "ZSECTO3" link and the parent row id from the
		// extras.
		actionBar.addAction(new ActionBar.IntentAction(this, CommonUtils.createSearchIntent(this,indexId, "ZSECTO3", gotBasket.getString("KEY_ROW_ID")), R.drawable.ic_search));
				
		actionBar.setTitle(R.string.app_name);
		tableView = (UITableView) findViewById(R.id.tableView);
		// createList sets the action bar title, so it must run after actionBar is found. commit
		// comes only after all rows have been added.
		createList();
		tableView.commit();
		
		// The ad is shown only when ads are enabled and not everything has been purchased.
		if (LawProperties.hasAd && !Config.getInstance().isPurchasedAll()) {
			AdView adview = new AdView(this);
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainlayout);
			CommonUtils.setAdView(adview,layout,  LawProperties.ADUNIT_ID4);
		}
		
	}
	@Override
	public void onBackPressed(){
		super.onBackPressed();
	}
	private void createList() {
		CustomClickListener listener = new CustomClickListener();
		tableView.setClickListener(listener);
		
		Bundle gotBasket = getIntent().getExtras();
		
		try {
			
			row_id = new ArrayList<String>();
			o_next= new ArrayList<String>();
			descHeaderList = new ArrayList<String>();
			descTitleList=new ArrayList<String>();
			String descHeader = gotBasket.getString("KEY_DESC_HEADER");
			String descTitle = gotBasket.getString("KEY_DESC_TITLE");
			lawName = gotBasket.getString("KEY_LAW_NAME");
			// Replaces the app_name title set above with the parent's reworded title and its
			// header.
			actionBar.setTitle(CommonUtils.reWord(descTitle)+" - "+ descHeader);
			DatabaseHelperOrmLite dbHelper =new DatabaseHelperOrmLite(getApplicationContext());
			
			try {
				// KEY_ROW_ID must parse as an int, and a NumberFormatException is not caught here.
				// The query compares the parsed form as a string, so "042" is matched as "42".
				int pk = Integer.parseInt(gotBasket.getString("KEY_ROW_ID"));
				List<ZStepFour> zstepFourList = dbHelper.getStepFourDao().query(dbHelper.getStepFourDao().queryBuilder().orderBy("ZCORDER",true).where().eq("ZSTEPFOURTOTHREE", ""+pk).prepare());
				// The query results are already in the list, so the helper can be closed before
				// the rows are built.
				dbHelper.close();
		        if (!zstepFourList.isEmpty()) {
		            for (ZStepFour zStepFour : zstepFourList)
		            {
		            	
		            	row_id.add(""+zStepFour.getId());
		            	o_next.add(""+zStepFour.getZONEXT());
		            	// Each row's title is its category and code title joined by a space, and
		            	// its header is the code description in title case.
		            	descTitle = zStepFour.getZGCATG()+" "+zStepFour.getZECODETITLE();
		            	descHeader = WordUtils.capitalizeFully(zStepFour.getZFCODEDESC());
		            	descTitleList.add(descTitle);
		            	descHeaderList.add(descHeader);
		            	boolean iFlag =false;
	            		// The section index is shown as a third text only when it is non-blank and
	            		// LawProperties.isDisplaySec is set.
	            		if(  (StringUtils.isNotBlank(zStepFour.getZDSECINDEX()) && LawProperties.isDisplaySec) ) {
	            			iFlag =true;
	            		}
		                if(iFlag){
		                	tableView.addBasicItem(R.drawable.ic_subfolder, descTitle, descHeader, ConstantsTVN.SYMBOL_SECTION+" "+zStepFour.getZDSECINDEX());
		                } else{
		                	tableView.addBasicItem(R.drawable.ic_subfolder, descTitle, descHeader);
		                }
		                
		            }

		        }	
			} catch (SQLException e) {
				// If the query fails, it is only logged and the table stays empty.
				e.printStackTrace();
			}
		} catch (android.database.SQLException ee) {
			throw ee;
		}
	}
	private class CustomClickListener implements UITableView.ClickListener{
		
		
	@Override
	public void onClick(int index) {
		// The next-step code is compared without regard to case. Blank values and codes other than
		// "6" and "2" make the tap do nothing.
		if(StringUtils.isNotBlank(o_next.get(index)) && o_next.get(index).equalsIgnoreCase("6") ){
			Intent i = new Intent(FourthActivity.this,
					FifthActivity.class);
			Bundle basket = new Bundle();
			basket.putString("KEY_ROW_ID",""+ row_id.get(index));
			basket.putString("KEY_DESC_HEADER", descHeaderList.get(index));
			basket.putString("KEY_DESC_TITLE", descTitleList.get(index));
			basket.putString("KEY_LAW_NAME", lawName);
			basket.putString("SRC_INDEX_ID", indexId);
			i.putExtras(basket);
			startActivity(i);
		}
		else if(StringUtils.isNotBlank(o_next.get(index)) && o_next.get(index).equalsIgnoreCase("2")){
			Intent i = new Intent(FourthActivity.this,
					SectionActivity.class);
				Bundle basket = new Bundle();
				basket.putString("KEY_ROW_ID", row_id.get(index));
				// Only the SectionActivity branch sends a STEP_LINK value.
				basket.putString("STEP_LINK", "ZSECTO4");
				basket.putString("KEY_DESC_HEADER", descHeaderList.get(index));
				basket.putString("KEY_DESC_TITLE", descTitleList.get(index));
				basket.putString("KEY_LAW_NAME", lawName);
				basket.putString("SRC_INDEX_ID", indexId);
				i.putExtras(basket);
				startActivity(i);
			}
	   
		}

		
	}

}
