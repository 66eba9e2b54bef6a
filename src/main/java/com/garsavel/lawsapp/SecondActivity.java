/*
 * Shows the second level of a law's outline: the ZStepTwo rows whose ZSTEPTWOTOONE equals the
 * KEY_ROW_ID extra, sorted by ZCORDER, as UITableView rows. createList fills four lists in step
 * with the table rows: ids, ZONEXT codes, titles and headers. The click listener reads these lists
 * by row index to choose the next screen: ZONEXT 6 opens ThirdActivity, and 2 opens
 * SectionActivity linked through ZSECTO2. onCreate also adds home and search actions to the action
 * bar and, unless everything is purchased, a banner ad.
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
import com.garsavel.lawsapp.domain.ZStepTwo;
import com.garsavel.lawsapp.lib.ui.widget.UITableView;
import com.google.android.gms.ads.AdView;
import com.markupartist.android.widget.ActionBar;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class SecondActivity extends Activity {
	public static String className = "SecondActivity";
	UITableView tableView;
	ArrayList<String> row_id;
	/**
	 * ZONEXT of each row as a string, indexed like the table rows; it selects which screen a click
	 * opens.
	 */
	ArrayList<String> o_next;
	ArrayList<String> descHeaderList;
	ArrayList<String> descTitleList;
	ActionBar actionBar;
	/**
	 * KEY_ROW_ID of the parent row; it scopes the search action and is forwarded as SRC_INDEX_ID.
	 */
	String indexId;
	/**
	 * Taken from the incoming KEY_DESC_HEADER and passed on unchanged as KEY_LAW_NAME.
	 */
	String lawName;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);
		indexId = this.getIntent().getExtras().getString("KEY_ROW_ID");
		actionBar = (ActionBar) findViewById(R.id.actionbar);
		actionBar.setHomeAction(new ActionBar.Action() {
			public void performAction(View view) {
				onBackPressed();
			}
			public int getDrawable() {
				return R.drawable.back_icongray;
			}
		});
		actionBar.addAction(new ActionBar.IntentAction(this, CommonUtils.createIntent(this), R.drawable.ic_title_home_default));
		actionBar.addAction(new ActionBar.IntentAction(this, CommonUtils.createSearchIntent(this, indexId, "ZSECTO1", indexId), R.drawable.ic_search));
		// This title is replaced by createList, which runs next and sets the title from the
		// incoming extras.
		actionBar.setTitle(R.string.app_name);
		tableView = (UITableView) this.findViewById(R.id.tableView);
		createList();
		// Rows added in createList appear only after commit.
		tableView.commit();
		
		// The ad goes into the mainlayout view of the main layout, using ADUNIT_ID2.
		if (LawProperties.hasAd && !Config.getInstance().isPurchasedAll()) {
    		AdView adview = new AdView(this);
    		RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainlayout);
    		CommonUtils.setAdView(adview, layout, LawProperties.ADUNIT_ID2);
    	}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	private class CustomClickListener implements UITableView.ClickListener {
		public void onClick(int index) {
			
			// ZONEXT is compared case-insensitively as text; a blank value, or any value other
			// than 6 or 2, makes the click do nothing.
			if ( StringUtils.isNotBlank(o_next.get(index)) && o_next.get(index).equalsIgnoreCase("6")) {
				Intent i = new Intent(SecondActivity.this, ThirdActivity.class);
				Bundle basket = new Bundle();    
				basket.putString("KEY_ROW_ID","" + row_id.get(index));
				basket.putString("KEY_DESC_HEADER", descHeaderList.get(index));
				basket.putString("KEY_DESC_TITLE", descTitleList.get(index));
				basket.putString("KEY_LAW_NAME", lawName);
				basket.putString("SRC_INDEX_ID", indexId);
				i.putExtras(basket);
				startActivity(i);
			}else if ( StringUtils.isNotBlank(o_next.get(index)) && o_next.get(index).equalsIgnoreCase("2")) {
				Intent i = new Intent(SecondActivity.this, SectionActivity.class);
				Bundle basket = new Bundle();    
				basket.putString("KEY_ROW_ID","" + row_id.get(index));
				// STEP_LINK names the ZSectionLaw column that SectionActivity filters on, matched
				// against this row's id.
				basket.putString("STEP_LINK", "ZSECTO2");
				basket.putString("KEY_DESC_HEADER", descHeaderList.get(index));
				basket.putString("KEY_DESC_TITLE", descTitleList.get(index));
				basket.putString("KEY_LAW_NAME", lawName);
				basket.putString("SRC_INDEX_ID", indexId);
				i.putExtras(basket);
				startActivity(i);
			}
		}
	}
	
	private void createList() {
		CustomClickListener listener = new CustomClickListener();
		tableView.setClickListener(listener); 
		Bundle gotBasket = getIntent().getExtras();
		try {
			row_id = new ArrayList<String>();
			o_next = new ArrayList<String>();
			descHeaderList = new ArrayList<String>();
			descTitleList = new ArrayList<String>();
			String descHeader = gotBasket.getString("KEY_DESC_HEADER");
			String descTitle = gotBasket.getString("KEY_DESC_TITLE");
			lawName = descHeader;
			// reWord is applied to the title only; for example, title A and header B give
			// reWord(A) - B.
			actionBar.setTitle(CommonUtils.reWord(descTitle) + " - "+descHeader);
			DatabaseHelperOrmLite dbHelper = new DatabaseHelperOrmLite(getApplicationContext());
			try {
				// The id is parsed and turned back into a string, so a value such as 007 is
				// queried as 7; a non-numeric id throws NumberFormatException, which is not caught
				// here.
				int pk = Integer.parseInt(gotBasket.getString("KEY_ROW_ID"));
				List<ZStepTwo> zstepTwoList = dbHelper.getStepTwoDao().query(dbHelper.getStepTwoDao().queryBuilder().orderBy("ZCORDER", true).where().eq("ZSTEPTWOTOONE", ""+pk).prepare());
				dbHelper.close();
				if(!zstepTwoList.isEmpty()){
					for(ZStepTwo zStepTwo : zstepTwoList){
						row_id.add(zStepTwo.getId() + "");
						o_next.add(zStepTwo.getZONEXT() + "");
						// These replace the incoming title and header; each row's own pair is
						// stored for the next screen.
						descTitle = zStepTwo.getZGCATG() + " " + zStepTwo.getZECODETITLE();
						descHeader = WordUtils.capitalizeFully(zStepTwo.getZFCODEDESC());
						descTitleList.add(descTitle);
						descHeaderList.add(descHeader);
						boolean iFlag = false;
						// The section number is shown as a third column only when the row has one
						// and LawProperties.isDisplaySec is on.
						if(StringUtils.isNotBlank(zStepTwo.getZDSECINDEX()) && LawProperties.isDisplaySec){
							iFlag = true;
						}
						if(iFlag){
							tableView.addBasicItem(R.drawable.ic_subfolder, descTitle, descHeader, ConstantsTVN.SYMBOL_SECTION+" "+zStepTwo.getZDSECINDEX());
						}else{
							tableView.addBasicItem(R.drawable.ic_subfolder, descTitle, descHeader);
						}
					}
				}
			}catch (SQLException e) {
				// OrmLite errors are printed and leave the table without rows; Android database
				// errors are rethrown below.
				e.printStackTrace();
			}
		}catch(android.database.SQLException sqle) {
			throw sqle;
		}
	}
}
