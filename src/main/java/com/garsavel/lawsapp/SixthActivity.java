/*
 * Lists the children of a chosen row from the step-six table, fetched with OrmLite and shown in a
 * UITableView. onCreate reads the extras, sets up the action bar, calls createList to fill the
 * table and four parallel lists, then commits the table and adds a banner ad if
 * LawProperties.hasAd is set and Config reports no full purchase. A tap looks up that row's
 * position in the lists and, by its next-step value, opens SeventhActivity or SectionActivity. The
 * bundle it sends carries the row id, title, header, law name and source index id.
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
import com.garsavel.lawsapp.domain.ZStepSix;
import com.garsavel.lawsapp.lib.ui.widget.UITableView;
import com.google.android.gms.ads.AdView;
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

public class SixthActivity extends Activity {

	public static String className = SixthActivity.class.getSimpleName();

	UITableView tableView;

	/**
	 * Filled side by side in createList, one entry per table row in row order, so the click index
	 * selects the same row in all four; row_id holds ids as text, o_next the next-step value.
	 */
	ArrayList<String> row_id;
	ArrayList<String> o_next;
	ArrayList<String> descHeaderList;
	ArrayList<String> descTitleList;
	/**
	 * lawName is taken from the extras and passed on untouched; indexId, from SRC_INDEX_ID, feeds
	 * the search action and every screen started from here.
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
		// All keys used in this class come from this bundle: SRC_INDEX_ID, KEY_ROW_ID,
		// KEY_DESC_HEADER, KEY_DESC_TITLE and KEY_LAW_NAME.
		indexId = gotBasket.getString("SRC_INDEX_ID");

		actionBar = (ActionBar) findViewById(R.id.actionbar);
		// Home goes through onBackPressed, returning to the prior screen rather than starting a
		// new one.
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
		// Search receives the index id, a fixed table tag and the parent row id from the extras.
		actionBar.addAction(new IntentAction(this, CommonUtils.createSearchIntent(this, indexId,
				"ZSECTO5", gotBasket.getString("KEY_ROW_ID")),
				R.drawable.ic_search));
		// Temporary title; createList overwrites it with the parent row's title and header.
		actionBar.setTitle(R.string.app_name);

		tableView = (UITableView) findViewById(R.id.tableView);

		// Rows are added here, before commit renders the table.
		createList();

		tableView.commit();

        // Ads
        if (LawProperties.hasAd && !Config.getInstance().isPurchasedAll()) {
            final AdView adview = new AdView(this);
            final RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainlayout);
            CommonUtils.setAdView(adview, layout, LawProperties.ADUNIT_ID6);
        }
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	/**
	 * Picks the next screen from the row's next-step value; blank or other values leave the tap
	 * without effect. The section branch sends the same keys plus STEP_LINK.
	 */
	private class CustomClickListener implements UITableView.ClickListener {
		@Override
		public void onClick(int index) {

			// "6" opens the next step, "2" opens the sections of the row
			if (StringUtils.isNotBlank(o_next.get(index)) && o_next.get(index).equalsIgnoreCase("6")) {
				final Intent i = new Intent(SixthActivity.this, SeventhActivity.class);
				final Bundle basket = new Bundle();
				basket.putString("KEY_ROW_ID", "" + row_id.get(index));
				basket.putString("KEY_DESC_HEADER", descHeaderList.get(index));
				basket.putString("KEY_DESC_TITLE", descTitleList.get(index));
				basket.putString("KEY_LAW_NAME", lawName);
				basket.putString("SRC_INDEX_ID", indexId);
				i.putExtras(basket);
				startActivity(i);
			} else if (StringUtils.isNotBlank(o_next.get(index)) && o_next.get(index).equalsIgnoreCase("2")) {
				final Intent i = new Intent(SixthActivity.this, SectionActivity.class);
				final Bundle basket = new Bundle();
				basket.putString("KEY_ROW_ID", row_id.get(index));
				basket.putString("STEP_LINK", "ZSECTO6");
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

		final CustomClickListener listener = new CustomClickListener();
		// The listener reads the enclosing fields, so it depends on the lists created below.
		tableView.setClickListener(listener);

		final Bundle basket = getIntent().getExtras();

		try {
			// New lists each call keep every index in line with the rows added in this call.
			row_id = new ArrayList<String>();
			o_next = new ArrayList<String>();
			descHeaderList = new ArrayList<String>();
			descTitleList = new ArrayList<String>();

			String descHeader = basket.getString("KEY_DESC_HEADER");
			String descTitle = basket.getString("KEY_DESC_TITLE");
			lawName = basket.getString("KEY_LAW_NAME");

			// These descTitle and descHeader values belong to the parent row; the loop reuses the
			// variables for each child.
			actionBar.setTitle(CommonUtils.reWord(descTitle) + " - " + descHeader);

			final DatabaseHelperOrmLite dbHelper = new DatabaseHelperOrmLite(getApplicationContext());

			try {
				// Parsed to int and turned back into text, so "05" filters on "5"; a non-numeric
				// id throws NumberFormatException, which neither catch handles.
				final int pk = Integer.parseInt(basket.getString("KEY_ROW_ID"));
				final Dao<ZStepSix, Integer> zstepSixDao = dbHelper.getStepSixDao();
				final QueryBuilder<ZStepSix, Integer> queryBuilder = zstepSixDao.queryBuilder();
				// Selects rows whose ZSTEPSIXTOFIVE matches the parent id, ascending by ZCORDER,
				// which fixes the order shown.
				final Where<ZStepSix, Integer> where = queryBuilder.orderBy("ZCORDER", true).where()
						.eq("ZSTEPSIXTOFIVE", pk + "");
				final List<ZStepSix> zstepSixList = dbHelper.getStepSixDao().query(where.prepare());
				// Closed straight after the query; the loop only uses objects already returned.
				dbHelper.close();

				if (!zstepSixList.isEmpty()) {
					for (final ZStepSix zStepSix : zstepSixList) {
						row_id.add("" + zStepSix.getId());
						// A null value becomes the text "null", which matches neither "6" nor "2",
						// so tapping that row does nothing.
						o_next.add("" + zStepSix.getZONEXT());
						// Example: category "B" and code title "Fees" give "B Fees";
						// capitalizeFully turns "LOCAL TAXES" into "Local Taxes".
						descTitle = zStepSix.getZGCATG() + " " + zStepSix.getZECODETITLE();
						descHeader = WordUtils.capitalizeFully(zStepSix.getZFCODEDESC());

						descTitleList.add(descTitle);
						descHeaderList.add(descHeader);

						// The section index is shown as a third text, after
						// ConstantsTVN.SYMBOL_SECTION and a space, only when it is non-blank and
						// LawProperties.isDisplaySec is on.
						final boolean iFlag = StringUtils.isNotBlank(zStepSix.getZDSECINDEX())
								&& LawProperties.isDisplaySec;

						if (iFlag) {
							tableView.addBasicItem(R.drawable.ic_subfolder, descTitle, descHeader,
									ConstantsTVN.SYMBOL_SECTION + " " + zStepSix.getZDSECINDEX());
						} else {
							tableView.addBasicItem(R.drawable.ic_subfolder, descTitle, descHeader);
						}
					}
				}
			} catch (SQLException e) {
				// A failed query is only printed; the lists stay empty and an empty table is
				// shown.
				e.printStackTrace();
			}

		} catch (android.database.SQLException sqle) {
			// android.database.SQLException is rethrown unchanged and leaves onCreate as if not
			// caught.
			throw sqle;
		}
	}

}
