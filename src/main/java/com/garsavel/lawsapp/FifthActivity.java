/*
 * Shows one level of a law hierarchy: the ZStepFive rows whose ZSTEPFIVETOFOUR matches the parent
 * row id from the intent, in ZCORDER order, in a UITableView. createList fills four index-aligned
 * lists next to the table rows. The click listener reads these lists to open SixthActivity for
 * marker "6" or SectionActivity for marker "2". It forwards the same extra keys this screen reads,
 * so the next level follows the same pattern. An ad is appended unless ads are off or everything
 * is purchased.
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
import com.garsavel.lawsapp.domain.ZStepFive;
import com.garsavel.lawsapp.lib.ui.widget.UITableView;
import com.google.android.gms.ads.AdView;
import com.markupartist.android.widget.ActionBar;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class FifthActivity extends Activity {
	
	public static String className = "FifthActivity";
	/**
	 * All four lists gain one entry per table row in insertion order, so a click index selects the
	 * same row in each.
	 */
	ArrayList<String> descHeaderList;
	ArrayList<String> descTitleList;
	ArrayList<String> row_id;
	ArrayList<String> o_next;

	String lawName;
	String indexId;
	UITableView tableView;
	ActionBar actionBar;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
	    Bundle gotBasket = getIntent().getExtras();
		this.indexId = gotBasket.getString("SRC_INDEX_ID");
		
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
		// The search action is built from SRC_INDEX_ID, the ZSECTO4 link name and the parent row
		// id.
		actionBar.addAction(new ActionBar.IntentAction(this,CommonUtils.createSearchIntent(this, indexId, "ZSECTO4", gotBasket.getString("KEY_ROW_ID")), R.drawable.ic_search));
		actionBar.setTitle(R.string.app_name);

		tableView = (UITableView) findViewById(R.id.tableView);
        // createList adds every row before commit renders the table.
        createList();
	    tableView.commit();
	    
	    if(LawProperties.hasAd&&!Config.getInstance().isPurchasedAll()){
	    	AdView adview = new AdView(this);
		    RelativeLayout layout = (RelativeLayout)findViewById(R.id.mainlayout); 
		    CommonUtils.setAdView(adview, layout, LawProperties.ADUNIT_ID5);
	    }
	}
	
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    }
		
    private void createList(){
    	CustomClickListener listener = new CustomClickListener();
		tableView.setClickListener(listener);
    	
    	Bundle gotBasket = getIntent().getExtras();
	    try {
			row_id = new ArrayList<String>();
			o_next = new ArrayList<String>();
			descHeaderList = new ArrayList<String>();
			descTitleList = new ArrayList<String>();
			
			String descHeader  = gotBasket.getString("KEY_DESC_HEADER");
			String descTitle  = gotBasket.getString("KEY_DESC_TITLE");
			this.lawName = gotBasket.getString("KEY_LAW_NAME");
			
			// The action bar title joins the parent's reworded title and header from the extras.
			// Both variables are overwritten per row afterwards.
			actionBar.setTitle( CommonUtils.reWord(descTitle) + " - " + descHeader );
			DatabaseHelperOrmLite dbHelper = new DatabaseHelperOrmLite(getApplicationContext());

			try {
				String stepLinkID = gotBasket.getString("KEY_ROW_ID");
				// KEY_ROW_ID must parse as an int, so a value such as "012" becomes the filter
				// text "12". A non-numeric value throws NumberFormatException, which neither catch
				// handles.
				int pk = Integer.parseInt(stepLinkID);

				List<ZStepFive> arrayList = dbHelper.getStepFiveDao().query(dbHelper.getStepFiveDao().queryBuilder().orderBy("ZCORDER", true).where().eq("ZSTEPFIVETOFOUR", ""+pk).prepare());
				dbHelper.close();
				if(!arrayList.isEmpty()){
					for (ZStepFive lawObj : arrayList) {
						row_id.add(""+lawObj.getId());
						o_next.add(""+lawObj.getZONEXT());
						// Each row's title is the category plus the code title; for example,
						// ZGCATG "Chapter" and ZECODETITLE "3" give "Chapter 3". The description
						// is fully capitalised.
						descTitle = lawObj.getZGCATG() + " " + lawObj.getZECODETITLE();
						descHeader = WordUtils.capitalizeFully(lawObj.getZFCODEDESC());
						descTitleList.add(descTitle);
						descHeaderList.add(descHeader);
						boolean iFlag = false;
					    // A fourth section column is shown only for rows with a non-blank
					    // ZDSECINDEX while LawProperties.isDisplaySec is on.
					    if(StringUtils.isNotBlank(lawObj.getZDSECINDEX())&&LawProperties.isDisplaySec){
					    	iFlag = true;
					    }
				    	if(iFlag)
							tableView.addBasicItem(R.drawable.ic_subfolder, descTitle,descHeader, ConstantsTVN.SYMBOL_SECTION + " " + lawObj.getZDSECINDEX());
				    	else
				    		tableView.addBasicItem(R.drawable.ic_subfolder, descTitle,descHeader);
					}
				}
				
			} catch (SQLException e) {
				// When the query fails, only the stack trace is printed and the table stays empty.
				e.printStackTrace();
			}
		} catch (android.database.SQLException sqle) {
			// Android's SQLException is rethrown as is, so it escapes onCreate.
			throw sqle;
		}
	}
		
    /**
     * tableview click response method
     */
    private class CustomClickListener implements UITableView.ClickListener {
            @Override
            public void onClick(int index) {
            	Intent i = null;
				Bundle basket = null;
				// Marker "6" opens the next hierarchy level, SixthActivity, keyed by this row's
				// id. Since the markers are digits, equalsIgnoreCase acts like equals.
				if(StringUtils.isNotBlank(o_next.get(index))&&o_next.get(index).equalsIgnoreCase("6")){
					i=new Intent(FifthActivity.this, SixthActivity.class);
				    basket = new Bundle();
				    basket.putString("KEY_ROW_ID", "" + row_id.get(index));
				    basket.putString("KEY_DESC_HEADER", descHeaderList.get(index));
				    basket.putString("KEY_DESC_TITLE", descTitleList.get(index));
				    basket.putString("KEY_LAW_NAME", lawName);
				    basket.putString("SRC_INDEX_ID", indexId);
				    i.putExtras(basket);
				    FifthActivity.this.startActivity(i);
				}else if(StringUtils.isNotBlank(o_next.get(index))&&o_next.get(index).equalsIgnoreCase("2")){     
					// For marker "2", the row id is sent to SectionActivity with STEP_LINK
					// ZSECTO5. Markers other than "6" and "2" make the click do nothing.
					i=new Intent(FifthActivity.this, SectionActivity.class);
				    basket = new Bundle();
				    basket.putString("KEY_ROW_ID", row_id.get(index));
				    basket.putString("STEP_LINK", "ZSECTO5");
				    basket.putString("KEY_DESC_HEADER", descHeaderList.get(index));
				    basket.putString("KEY_DESC_TITLE", descTitleList.get(index));
				    basket.putString("KEY_LAW_NAME", lawName);
				    basket.putString("SRC_INDEX_ID", indexId);
				    i.putExtras(basket);
				    FifthActivity.this.startActivity(i);
				}
            }
	}
	   
	
	
}
