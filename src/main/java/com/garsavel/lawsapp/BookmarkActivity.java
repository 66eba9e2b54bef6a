/*
 * Shows the user's bookmarked law sections, read from the bookmark database, and opens a tapped
 * bookmark in HTMLSlideActivity. onCreate calls createList first, which reads the intent extras,
 * queries the bookmarks and builds either a UITableView or a ListView. Only after that does
 * onCreate configure the action bar and the optional ad. Bookmark order values are stored in
 * row_id so that CustomClickListener can map a tapped row index back to its bookmark.
 */
package com.garsavel.lawsapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.garsavel.lawsapp.common.Config;
import com.garsavel.lawsapp.common.LawProperties;
import com.garsavel.lawsapp.db.BookMarkDBHelper;
import com.garsavel.lawsapp.domain.ZBookmarkLaw;
import com.garsavel.lawsapp.lib.ui.widget.UITableView;
import com.google.android.gms.ads.AdView;
import com.markupartist.android.widget.ActionBar;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class BookmarkActivity extends Activity {

	ArrayList<String> descHeaderList;
	ArrayList<String> descTitleList;
	
	 
	/**
	 * Holds each displayed bookmark's ZCORDER as text, in the same order as the table rows, so a
	 * row index from the click listener finds its bookmark.
	 */
	ArrayList<String> row_id;
	UITableView tableView;
	String lawName;
	String actionTitle;
	String availableLaws;
	
	ActionBar actionBar;
	public static String className = "BookmarkActivity";
    /**
     * {@inheritDoc} 
     */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.main);
        
        // Must run before the action bar setup: it sets actionTitle and may replace the content
        // view, so the action bar is looked up in the layout actually shown.
        createList();
        
        actionBar = (ActionBar) findViewById(R.id.actionbar);
        actionBar.setHomeAction(new ActionBar.Action() {
            public void performAction(View view) {
            	onBackPressed(); //default back to its parent activity 
            };
			public int getDrawable() {
                return R.drawable.back_icongray;
            }
        });
        actionBar.addAction(new ActionBar.IntentAction(this, CommonUtils.createIntent(this),
                R.drawable.ic_title_home_default));
        
        actionBar.setTitle(actionTitle);
        
        // The ad is added only when the app build has ads and the user has not bought everything.
        if (LawProperties.hasAd){
        	if (!(Config.getInstance().isPurchasedAll())){
        		AdView adview = new AdView(this);
        		RelativeLayout layout = (RelativeLayout)findViewById(R.id.mainlayout);
        	
        		CommonUtils.setAdView(adview, layout, "");
        	}
        }    	
    }

    /**
     * Expects KEY_DESC_HEADER, KEY_LAW_NAME and SRC_ARRAY_KEY in the intent extras; an empty query
     * result leaves the main layout without rows.
     */
    private void createList() {
        Bundle gotBasket = getIntent().getExtras();
        row_id = new ArrayList<String>();
        
        try {
			BookMarkDBHelper dbHelper = new BookMarkDBHelper(getApplicationContext());
			descHeaderList = new ArrayList<String>();
			descTitleList= new ArrayList<String>();
						
			String descHeader = WordUtils.capitalizeFully(gotBasket.getString("KEY_DESC_HEADER"));
			lawName = gotBasket.getString("KEY_LAW_NAME");
			
			availableLaws = gotBasket.getString("SRC_ARRAY_KEY");
			actionTitle = descHeader;
			Log.d(className, "availableLaws "+availableLaws);
			
			try {
				List<ZBookmarkLaw> zbookMarkLawList;
				
				// A comma list filters by law number; for example "3,7" becomes ZLAWNO IN (3, 7).
				// A blank value or "0" selects every bookmark, always ordered by ZCORDER
				// ascending.
				if(StringUtils.isNotBlank(availableLaws)&&!(availableLaws.equalsIgnoreCase("0")))
				{
					//query
					zbookMarkLawList = dbHelper.getBookMarkLawDao().query(dbHelper.getBookMarkLawDao().queryBuilder().orderBy("ZCORDER", true)
							.where().in("ZLAWNO", (Object[]) availableLaws.split(",")).prepare());
				}
				else{
					zbookMarkLawList = dbHelper.getBookMarkLawDao().query(dbHelper.getBookMarkLawDao().queryBuilder().orderBy("ZCORDER", true).prepare());
				}
				// The result list is already loaded into memory, so the helper can be closed
				// before the views are built.
				dbHelper.close();
				
				if(!zbookMarkLawList.isEmpty()){
					// Fewer than 100 bookmarks go into the table view; larger lists use an
					// adapter-backed ListView instead.
					if(zbookMarkLawList.size()<100){
						setContentView(R.layout.main);
						tableView = (UITableView)findViewById(R.id.tableView);
						CustomClickListener listener = new CustomClickListener();
						tableView.setClickListener(listener);
						
						for(ZBookmarkLaw zBookmarkLaw : zbookMarkLawList)
						{
							Log.d(className, "zBookmarkLaw.getZCORDER(): " +zBookmarkLaw.getZCORDER()+", zBookmarkLaw.getId():"+zBookmarkLaw.getId());
							// Filled only on the table path, in step with addBasicItem, so indexes
							// of row_id and the table rows match.
							row_id.add(zBookmarkLaw.getZCORDER()+"");
							tableView.addBasicItem(R.drawable.ic_bookmark,
									zBookmarkLaw.getZDSECINDEX()+" (" +zBookmarkLaw.getZALAWNAM()+")", 
									WordUtils.capitalizeFully( zBookmarkLaw.getZFCODEDESC()));
						}
						// Rows added above appear only after commit.
						tableView.commit();
					}
					else
					{
						// This path does not fill row_id; taps here are handled through
						// LawListAdapter, not CustomClickListener.
						setContentView(R.layout.list_activity_main);
						LawListAdapter<ZBookmarkLaw> adapter = new LawListAdapter<ZBookmarkLaw>(this, zbookMarkLawList, R.drawable.ic_bookmark);
						ListView listView = (ListView)findViewById(android.R.id.list);
						listView.setAdapter(adapter);
					}
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			
		} catch (android.database.SQLException sqle) {
			throw sqle;
		}
    
    }
    
    /**
     * Starts HTMLSlideActivity with the tapped row's ZCORDER as KEY_ROW_ID and marks the bookmark
     * screen as the caller.
     */
    private class CustomClickListener implements UITableView.ClickListener {
		@Override
		public void onClick(int index) {
			Intent i = new Intent(BookmarkActivity.this, HTMLSlideActivity.class);
			Bundle basket = new Bundle();
			basket.putString("KEY_ROW_ID", ""+ row_id.get(index));
			basket.putString("CALLER_CLASS", "CALLER_BOOKMARK");
			i.putExtras(basket);
			startActivity(i);
		}
	}
    
    @Override
    public void onBackPressed(){
    	super.onBackPressed();
    }    
    
    
}
