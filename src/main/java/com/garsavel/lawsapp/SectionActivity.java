/*
 * Lists the ZSectionLaw rows whose column named by the STEP_LINK extra equals the KEY_ROW_ID
 * extra, sorted by ZCORDER. createList picks the view: more than 100 rows go to a ListView with
 * LawListAdapter. Otherwise they go to a UITableView whose click opens HTMLSlideActivity for the
 * chosen row. onCreate sets up the action bar only after createList, because createList may
 * replace the content view and computes the title.
 */
package com.garsavel.lawsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.garsavel.lawsapp.common.Config;
import com.garsavel.lawsapp.common.LawProperties;
import com.garsavel.lawsapp.db.DatabaseHelperOrmLite;
import com.garsavel.lawsapp.domain.ZSectionLaw;
import com.garsavel.lawsapp.lib.ui.widget.UITableView;
import com.google.android.gms.ads.AdView;
import com.markupartist.android.widget.ActionBar;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class SectionActivity extends Activity {
	public static String className = "SectionActivity";
	UITableView tableView;
	ArrayList<String> row_id;
	ArrayList<String> descHeaderList;
	ArrayList<String> descTitleList;
	ActionBar actionBar;
	String indexId;
	String lawName;
	/**
	 * Starts empty, so the action bar gets an empty title if createList fails before setting it.
	 */
	String actionBarTitleDesc = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		indexId =  this.getIntent().getExtras().getString("SRC_INDEX_ID");
		// This layout stays when the query returns no rows or fails, since createList then sets no
		// other view.
		this.setContentView(R.layout.main);
		createList();
		// Looked up after createList so it is found in whichever layout createList set.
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
		actionBar.setTitle(actionBarTitleDesc);
		// ------------------- for banner ad
		if (LawProperties.hasAd && !Config.getInstance().isPurchasedAll()) {
			AdView adview = new AdView(this);
			RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainlayout);
			// When the current content view has no mainlayout, the ad is placed in
			// section100layout instead.
			if(layout == null) {
				layout = (RelativeLayout) findViewById(R.id.section100layout);
			}
			CommonUtils.setAdView(adview, layout,LawProperties.ADUNIT_ID_SEC);
		}
	}
	private class CustomClickListener implements UITableView.ClickListener {
		public void onClick(int index) {
			Intent i = new Intent(SectionActivity.this, HTMLSlideActivity.class);
			Bundle basket = new Bundle();    
			// Only the row id is passed; unlike the search screen, no CALLER_CLASS is set.
			basket.putString("KEY_ROW_ID", "" + row_id.get(index));
			i.putExtras(basket);
			startActivity(i);
		}
	}
	
	private void createList() {
		Bundle gotBasket = getIntent().getExtras();
		row_id = new ArrayList<String>();
		try {
			DatabaseHelperOrmLite dbHelper = new DatabaseHelperOrmLite(getApplicationContext());
			descHeaderList = new ArrayList<String>();
			descTitleList = new ArrayList<String>();
			String descHeader = gotBasket.getString("KEY_DESC_HEADER");
			String descTitle = gotBasket.getString("KEY_DESC_TITLE");
			lawName = gotBasket.getString("KEY_LAW_NAME");
			actionBarTitleDesc = CommonUtils.reWord(descTitle) + " - " + descHeader;
			try {
				int pk = Integer.parseInt(gotBasket.getString("KEY_ROW_ID"));
				// STEP_LINK supplies the column name, such as ZSECTO2 from SecondActivity, so this
				// screen serves any caller that names a linking column.
				List<ZSectionLaw> zsectionLawList = dbHelper.getSectionLawDao().query(dbHelper.getSectionLawDao().queryBuilder().orderBy("ZCORDER", true).where().eq(gotBasket.getString("STEP_LINK"), ""+pk).prepare());
				dbHelper.close();
				if(!zsectionLawList.isEmpty()){
					// Above 100 rows the adapter-backed list is used, and row_id stays empty.
					if (zsectionLawList.size() > 100) {
						this.setContentView(R.layout.list_activity_main);
						LawListAdapter<ZSectionLaw> adapter = new LawListAdapter<>(this, zsectionLawList, R.drawable.ic_secfolder);
						ListView listView = (ListView) this.findViewById(android.R.id.list);
						listView.setAdapter(adapter);
					} else {
						this.setContentView(R.layout.main);
						tableView = (UITableView) this.findViewById(R.id.tableView);
						CustomClickListener listener = new CustomClickListener();
						tableView.setClickListener(listener);
						for(ZSectionLaw zSectionLaw : zsectionLawList){
							// row_id is filled in the same order as the table rows, so click index
							// N reads the id of row N.
							row_id.add(zSectionLaw.getId() + "");
							tableView.addBasicItem(R.drawable.ic_secfolder, zSectionLaw.getZECODETITLE()+" "+zSectionLaw.getZDSECINDEX(), WordUtils.capitalizeFully(zSectionLaw.getZFCODEDESC()));
						}
						tableView.commit();
					}
				}
			}catch (SQLException e) {
				// OrmLite errors are only printed; Android database errors are rethrown.
				e.printStackTrace();
			}
		}catch(android.database.SQLException sqle) {
			throw sqle;
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
