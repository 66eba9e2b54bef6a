/*
 * Runs a text search and lists the matching law sections. createList first collects matching row
 * ids from SearchDBHelper's cursor. It then loads the ZSectionLaw rows with those ids through
 * OrmLite, sorted by ZCORDER and optionally narrowed to one value of a column named by the
 * STEP_LINK extra. More than 100 results are shown in a ListView with LawListAdapter; otherwise
 * they fill a UITableView whose click listener opens HTMLSlideActivity. onCreate must call
 * createList before it looks up the action bar, since createList sets the content view and the
 * search text used in the title.
 */
package com.garsavel.lawsapp;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.garsavel.lawsapp.db.DatabaseHelperOrmLite;
import com.garsavel.lawsapp.db.SearchDBHelper;
import com.garsavel.lawsapp.domain.ZSectionLaw;
import com.garsavel.lawsapp.lib.ui.model.BasicItem;
import com.garsavel.lawsapp.lib.ui.widget.UITableView;
import com.markupartist.android.widget.ActionBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class SearchResultActivity extends Activity{
	public static String className = "SearchResultActivity";
	/**
	 * Directory that holds the search database, derived in onCreate from the app's files
	 * directory.
	 */
	private static String DB_PATH = "";
	UITableView tableView;
	/**
	 * Row ids of the table rows in display order, so a row's click index selects its id; filled
	 * only on the UITableView path.
	 */
	ArrayList<String> row_id;
	String actionTitle;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DB_PATH = getFilesDir().getPath();
		// Swaps the last path segment for databases: for example /data/data/app/files becomes
		// /data/data/app/databases/ with a trailing separator.
		DB_PATH = DB_PATH.substring(0, DB_PATH.lastIndexOf("/")) + "/databases"+ File.separator;
		createList();
		ActionBar actionBar = (ActionBar) this.findViewById(R.id.actionbar);
		actionBar.setHomeAction(new ActionBar.Action() {
			public void performAction(View view) {
				onBackPressed();
			}
			public int getDrawable() {
				return R.drawable.back_icongray;
			}
		});
		actionBar.addAction(new ActionBar.IntentAction(this, CommonUtils.createIntent(this), R.drawable.ic_title_home_default));
		// actionTitle was set by createList from SRC_TEXT_KEY and is the raw extra, even when it
		// is blank.
		actionBar.setTitle("Search Results for - \"" + actionTitle + "\"");
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	private class CustomClickListener implements UITableView.ClickListener {
		public void onClick(int index) {
			
			Intent i = new Intent(SearchResultActivity.this, HTMLSlideActivity.class);
			Bundle basket = new Bundle();    
			// index is the table position; it lines up with row_id because both are filled in the
			// same loop. CALLER_CLASS marks the row as coming from a search.
			basket.putString("KEY_ROW_ID","" + row_id.get(index));
			basket.putString("CALLER_CLASS", "CALLER_SEARCH");
			i.putExtras(basket);
			startActivity(i);
		}
	}
	private void createList() {
		Bundle gotBasket = getIntent().getExtras();
		row_id = new ArrayList<String>();
		actionTitle = gotBasket.getString("SRC_TEXT_KEY");
		try {
			String searchString = gotBasket.getString("SRC_TEXT_KEY");
			// Blank or missing search text is passed to the search helper as an empty string.
			if (StringUtils.isBlank(searchString)) searchString = "";
			SearchDBHelper mySearchDbHelper = new SearchDBHelper(SearchResultActivity.this, DB_PATH);
			List<Integer> idList = new ArrayList<Integer>();
			// The database must be created and opened before searchDataCur can return a cursor.
			mySearchDbHelper.createDataBase();
			mySearchDbHelper.openDataBase();
			Cursor c = mySearchDbHelper.searchDataCur(searchString, gotBasket.getString("SRC_TYPE"), gotBasket.getString("SRC_INDEX_ID"));
			c.moveToFirst();
			while (!c.isAfterLast()) {
				// Only the first column, read as an int, is kept as a Z_PK to look up.
				idList.add(c.getInt(0));
				c.moveToNext();
			}
			c.close();
			mySearchDbHelper.close();
			// data from OrmLite
			List<ZSectionLaw> zsectionLawList;
			DatabaseHelperOrmLite dbHelper = new DatabaseHelperOrmLite(getApplicationContext());
			if(StringUtils.isNotBlank(gotBasket.getString("STEP_LINK"))){
				// in with a single value acts as equality on the column named by STEP_LINK, so
				// only sections whose link equals STEP_PK and whose Z_PK the search found are
				// kept.
				zsectionLawList = dbHelper.getSectionLawDao().query(dbHelper.getSectionLawDao().queryBuilder().orderBy("ZCORDER", true).where().in(gotBasket.getString("STEP_LINK"), "" + gotBasket.getString("STEP_PK")).and().in("Z_PK",idList).prepare());
			}else {
				zsectionLawList = dbHelper.getSectionLawDao().query(dbHelper.getSectionLawDao().queryBuilder().orderBy("ZCORDER", true).where().in("Z_PK", idList).prepare());
			}
			dbHelper.close();
			// Above 100 results the adapter-backed list is used instead of adding each row to the
			// table, and row_id stays empty on this path.
			if(!zsectionLawList.isEmpty() && zsectionLawList.size() > 100){
				this.setContentView(R.layout.list_activity_main);
				LawListAdapter<ZSectionLaw> adapter = new LawListAdapter<>(this, zsectionLawList, R.drawable.ic_search);
				ListView listView = (ListView) this.findViewById(android.R.id.list);
				listView.setAdapter(adapter);
			}else {
				this.setContentView(R.layout.main);
				tableView = (UITableView) this.findViewById(R.id.tableView);
				CustomClickListener listener = new CustomClickListener();
				tableView.setClickListener(listener);
				// An empty result gets one No results found! item that echoes the search text,
				// with no row_id entry.
				if(!zsectionLawList.isEmpty() && zsectionLawList.size() <= 100) {
					for(ZSectionLaw zSectionLaw : zsectionLawList){
						row_id.add(zSectionLaw.getId() + "");
						// With a STEP_LINK filter the label is title plus section index; without
						// one it also shows the linked zStepOne title and description in
						// parentheses.
						if (StringUtils.isNotBlank(gotBasket.getString("STEP_LINK"))) tableView.addBasicItem(R.drawable.ic_search, zSectionLaw.getZECODETITLE()+" "+zSectionLaw.getZDSECINDEX(), WordUtils.capitalizeFully(zSectionLaw.getZFCODEDESC()));
						else tableView.addBasicItem(R.drawable.ic_search, zSectionLaw.getZECODETITLE()+" "+zSectionLaw.getZDSECINDEX()+" ("+zSectionLaw.getzStepOne().getZECODETITLE()+" "+WordUtils.capitalizeFully(zSectionLaw.getzStepOne().getZFCODEDESC())+")", WordUtils.capitalizeFully(zSectionLaw.getZFCODEDESC()));
					}
				}
				else
					tableView.addBasicItem(new BasicItem("Search: "+searchString,"No results found!",false));
				// commit is needed after adding items, for both the results and the empty case.
				tableView.commit();
			}
		}catch(SQLException sqle) {
			// Android database errors are rethrown, while IO and OrmLite SQL errors are only
			// printed and createList returns normally.
			throw sqle;
		}catch (IOException io) {
			io.printStackTrace();
		}catch (java.sql.SQLException sql) {
			sql.printStackTrace();
		}
	}
}
