/*
 * Shows the child rows of the row picked on the previous screen, read from the step-seven table
 * through OrmLite and listed in a UITableView. onCreate reads the incoming extras, builds the
 * action bar, then calls createList, which fills the table and four parallel lists before commit
 * runs. A tap uses the row's position in those lists and its next-step value to start
 * EighthActivity or SectionActivity. That call passes a bundle with the row id, title, header, law
 * name and source index id. A banner ad is added when LawProperties.hasAd is set and Config does
 * not report a full purchase.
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
import com.garsavel.lawsapp.domain.ZStepSeven;
import com.garsavel.lawsapp.lib.ui.widget.UITableView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.markupartist.android.widget.ActionBar;
import com.markupartist.android.widget.ActionBar.Action;
import com.markupartist.android.widget.ActionBar.IntentAction;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class SeventhActivity extends Activity {

	public static String className = SeventhActivity.class.getSimpleName();

	UITableView tableView;

	/**
	 * Parallel lists, appended together once per child row in the same order rows are added to the
	 * table, so a click index picks the matching entry in each; row_id holds database ids as
	 * strings, o_next the next-step value.
	 */
	ArrayList<String> row_id;
	ArrayList<String> o_next;
	ArrayList<String> descHeaderList;
	ArrayList<String> descTitleList;
	/**
	 * lawName is copied from the extras and forwarded unchanged; indexId comes from SRC_INDEX_ID
	 * and goes to the search action and to every screen opened from here.
	 */
	String lawName;
	String indexId;

	ActionBar actionBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		final Intent intent = getIntent();

		final Bundle gotBasket = intent.getExtras();
		// Every key this class reads comes from this bundle: SRC_INDEX_ID, KEY_ROW_ID,
		// KEY_DESC_HEADER, KEY_DESC_TITLE and KEY_LAW_NAME.
		indexId = gotBasket.getString("SRC_INDEX_ID");

		actionBar = (ActionBar) findViewById(R.id.actionbar);
		// The home action uses the back behaviour, returning to the previous screen instead of
		// launching a new one.
		actionBar.setHomeAction(new Action() {
			public void performAction(View view) {
				onBackPressed();
			}

			@Override
			public int getDrawable() {
				return R.drawable.back_icongray;
			}
		});
		actionBar.addAction(new IntentAction(this, CommonUtils.createIntent(this), R.drawable.ic_title_home_default));
		// The search action gets the index id, a fixed table tag and the parent row id from the
		// incoming extras.
		actionBar.addAction(new IntentAction(this, CommonUtils.createSearchIntent(this, indexId,
				"ZSECTO6", gotBasket.getString("KEY_ROW_ID")),
				R.drawable.ic_search));
		// Placeholder title; createList replaces it with the parent row's title and header.
		actionBar.setTitle(R.string.app_name);

		tableView = (UITableView) findViewById(R.id.tableView);

		// All rows must be added before commit, so createList runs first.
		createList();

		tableView.commit();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	/**
	 * Chooses the next screen from the tapped row's next-step value; a blank or any other value
	 * does nothing. Both branches send the same keys, except that the section branch also adds
	 * STEP_LINK.
	 */
	private class CustomClickListener implements UITableView.ClickListener {
		@Override
		public void onClick(int index) {

			// "6" opens the next step, "2" opens the sections of the row
			if (StringUtils.isNotBlank(o_next.get(index)) && o_next.get(index).equalsIgnoreCase("6")) {
				final Intent i = new Intent(SeventhActivity.this, EighthActivity.class);
				final Bundle basket = new Bundle();
				basket.putString("KEY_ROW_ID", "" + row_id.get(index));
				basket.putString("KEY_DESC_HEADER", descHeaderList.get(index));
				basket.putString("KEY_DESC_TITLE", descTitleList.get(index));
				basket.putString("KEY_LAW_NAME", lawName);
				basket.putString("SRC_INDEX_ID", indexId);
				i.putExtras(basket);
				startActivity(i);
			} else if (StringUtils.isNotBlank(o_next.get(index)) && o_next.get(index).equalsIgnoreCase("2")) {
				final Intent i = new Intent(SeventhActivity.this, SectionActivity.class);
				final Bundle basket = new Bundle();
				basket.putString("KEY_ROW_ID", row_id.get(index));
				basket.putString("STEP_LINK", "ZSECTO7");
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

		// The listener reads the fields through the enclosing instance, so it relies on the lists
		// built below.
		final CustomClickListener listener = new CustomClickListener();
		tableView.setClickListener(listener);

		final Bundle basket = getIntent().getExtras();

		try {
			// New lists on each call keep positions aligned with the rows added in this call.
			row_id = new ArrayList<String>();
			o_next = new ArrayList<String>();
			descHeaderList = new ArrayList<String>();
			descTitleList = new ArrayList<String>();

			String descHeader = basket.getString("KEY_DESC_HEADER");
			String descTitle = basket.getString("KEY_DESC_TITLE");
			lawName = basket.getString("KEY_LAW_NAME");

			// Here descTitle and descHeader still hold the parent row's values; the loop below
			// reuses the same variables for each child row.
			actionBar.setTitle(CommonUtils.reWord(descTitle) + " - " + descHeader);

			final DatabaseHelperOrmLite dbHelper = new DatabaseHelperOrmLite(getApplicationContext());

			try {

				// KEY_ROW_ID is parsed and turned back into text for the filter, so "007" becomes
				// "7"; a non-numeric value throws NumberFormatException, which neither catch
				// handles.
				final int pk = Integer.parseInt(basket.getString("KEY_ROW_ID"));
				final Dao<ZStepSeven, Integer> zstepSevenDao = dbHelper.getStepSevenDao();
				final QueryBuilder<ZStepSeven, Integer> queryBuilder = zstepSevenDao.queryBuilder();
				// Selects children whose ZSTEPSEVENTOSIX equals the parent id, ascending by
				// ZCORDER, which sets the order on screen.
				final Where<ZStepSeven, Integer> where = queryBuilder.orderBy("ZCORDER", true).where()
						.eq("ZSTEPSEVENTOSIX", "" + pk);

				final List<ZStepSeven> zstepSevenList = dbHelper.getStepSevenDao().query(where.prepare());
				// Closed right after the query; the loop below only uses the returned objects.
				dbHelper.close();

				if (!zstepSevenList.isEmpty()) {
					for (final ZStepSeven zStepSeven : zstepSevenList) {
						row_id.add("" + zStepSeven.getId());
						// Concatenation turns a null into the text "null", which is neither blank
						// nor "6" nor "2", so tapping such a row does nothing.
						o_next.add("" + zStepSeven.getZONEXT());
						// Example: category "A" and code title "Rules" give "A Rules";
						// capitalizeFully turns "GENERAL PROVISIONS" into "General Provisions".
						descTitle = zStepSeven.getZGCATG() + " " + zStepSeven.getZECODETITLE();
						descHeader = WordUtils.capitalizeFully(zStepSeven.getZFCODEDESC());

						descTitleList.add(descTitle);
						descHeaderList.add(descHeader);

						// The section index shows as a third text, after
						// ConstantsTVN.SYMBOL_SECTION and a space, only when it is non-blank and
						// LawProperties.isDisplaySec is on.
						final boolean iFlag = StringUtils.isNotBlank(zStepSeven.getZDSECINDEX())
								&& LawProperties.isDisplaySec;

						if (iFlag) {
							tableView.addBasicItem(R.drawable.ic_subfolder, descTitle, descHeader,
									ConstantsTVN.SYMBOL_SECTION + " " + zStepSeven.getZDSECINDEX());
						} else {
							tableView.addBasicItem(R.drawable.ic_subfolder, descTitle, descHeader);
						}

					}
				}

			} catch (SQLException e) {
				// A query failure is only printed; the lists and table stay empty and the screen
				// still opens.
				e.printStackTrace();
			}

			// Ads
			if (LawProperties.hasAd && !Config.getInstance().isPurchasedAll()) {
				// The ads SDK is initialized with the app id before the banner for ad unit ID7 is
				// attached to mainlayout.
				MobileAds.initialize(this, LawProperties.ADAPP_ID);
				final AdView adview = new AdView(this);
				final RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainlayout);
				CommonUtils.setAdView(adview, layout, LawProperties.ADUNIT_ID7);
			}

		} catch (android.database.SQLException sqle) {
			// android.database.SQLException is rethrown unchanged, so it leaves onCreate as if
			// never caught.
			throw sqle;
		}
	}

}
