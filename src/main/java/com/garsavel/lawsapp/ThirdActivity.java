/*
 * Displays the children of a selected row from the step-three table, read through OrmLite into a
 * UITableView. onCreate takes the extras, builds the action bar, calls createList to fill the
 * table and four parallel lists, commits the table, and adds a banner ad when LawProperties.hasAd
 * is set and Config reports no full purchase. Tapping a row uses its position in the lists and its
 * next-step value to start FourthActivity or SectionActivity. The bundle sent holds the row id,
 * title, header, law name and source index id.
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
import com.garsavel.lawsapp.domain.ZStepThree;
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

public class ThirdActivity extends Activity {

	public static String className = ThirdActivity.class.getSimpleName();

	UITableView tableView;

	/**
	 * Appended together in createList, one entry per table row in the order rows are added, so a
	 * click index reaches the same row in each list; row_id keeps ids as text, o_next the
	 * next-step value.
	 */
	ArrayList<String> row_id;
	ArrayList<String> o_next;
	ArrayList<String> descHeaderList;
	ArrayList<String> descTitleList;
	/**
	 * lawName comes from the extras and is passed along unchanged; indexId, from SRC_INDEX_ID,
	 * goes to the search action and to each screen opened here.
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
		// Every key read in this class is in this bundle: SRC_INDEX_ID, KEY_ROW_ID,
		// KEY_DESC_HEADER, KEY_DESC_TITLE and KEY_LAW_NAME.
		indexId = gotBasket.getString("SRC_INDEX_ID");

		actionBar = (ActionBar) findViewById(R.id.actionbar);

		// Home calls onBackPressed, so it returns to the previous screen instead of opening
		// another.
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
		// Search gets the index id, a fixed table tag and the parent row id from the extras.
		actionBar.addAction(new IntentAction(this, CommonUtils.createSearchIntent(this, indexId,
				"ZSECTO2", gotBasket.getString("KEY_ROW_ID")),
				R.drawable.ic_search));

		// Interim title; createList replaces it with the parent row's title and header.
		actionBar.setTitle(R.string.app_name);

		tableView = (UITableView) findViewById(R.id.tableView);

		// All rows are added here so that commit renders the complete list.
		createList();

		tableView.commit();

		// Ads
		if (LawProperties.hasAd && !Config.getInstance().isPurchasedAll()) {
			final AdView adview = new AdView(this);
			final RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainlayout);
			CommonUtils.setAdView(adview, layout, LawProperties.ADUNIT_ID3);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	/**
	 * Sends a tap to the screen given by the row's next-step value; a blank or any other value
	 * does nothing. Both branches share the same keys, and the section branch adds STEP_LINK.
	 */
	private class CustomClickListener implements UITableView.ClickListener {
		public void onClick(int index) {

			// "6" opens the next step, "2" opens the sections of the row
			if (StringUtils.isNotBlank(o_next.get(index)) && o_next.get(index).equalsIgnoreCase("6")) {

				final Intent i = new Intent(ThirdActivity.this, FourthActivity.class);
				final Bundle basket = new Bundle();
				basket.putString("KEY_ROW_ID", "" + row_id.get(index));
				basket.putString("KEY_DESC_HEADER", descHeaderList.get(index));
				basket.putString("KEY_DESC_TITLE", descTitleList.get(index));
				basket.putString("KEY_LAW_NAME", lawName);
				basket.putString("SRC_INDEX_ID", indexId);
				i.putExtras(basket);
				startActivity(i);
			} else if (StringUtils.isNotBlank(o_next.get(index)) && o_next.get(index).equalsIgnoreCase("2")) {
				final Intent i = new Intent(ThirdActivity.this, SectionActivity.class);
				final Bundle basket = new Bundle();
				basket.putString("KEY_ROW_ID", row_id.get(index));
				basket.putString("STEP_LINK", "ZSECTO3");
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
		// The listener uses the enclosing fields, so it relies on the lists made below.
		tableView.setClickListener(listener);

		final Bundle basket = getIntent().getExtras();

		try {
			// Rebuilt on every call so indexes match the rows added in this call.
			row_id = new ArrayList<String>();
			o_next = new ArrayList<String>();
			descHeaderList = new ArrayList<String>();
			descTitleList = new ArrayList<String>();

			String descHeader = basket.getString("KEY_DESC_HEADER");
			String descTitle = basket.getString("KEY_DESC_TITLE");
			lawName = basket.getString("KEY_LAW_NAME");

			// At this point descTitle and descHeader are the parent row's; the loop then reuses
			// the same variables per child.
			actionBar.setTitle(CommonUtils.reWord(descTitle) + " - " + descHeader);

			final DatabaseHelperOrmLite dbHelper = new DatabaseHelperOrmLite(getApplicationContext());

			try {
				// The id is parsed to int and back to text, so "012" filters on "12"; non-numeric
				// input throws NumberFormatException, which neither catch handles.
				final int pk = Integer.parseInt(basket.getString("KEY_ROW_ID"));
				final Dao<ZStepThree, Integer> zstepThreeDao = dbHelper.getStepThreeDao();
				final QueryBuilder<ZStepThree, Integer> queryBuilder = zstepThreeDao.queryBuilder();
				// Selects rows whose ZSTEPTHREETOTWO equals the parent id, ascending by ZCORDER,
				// which is the order shown.
				final Where<ZStepThree, Integer> where = queryBuilder.orderBy("ZCORDER", true).where()
						.eq("ZSTEPTHREETOTWO", pk + "");

				final List<ZStepThree> zstepThreeList = dbHelper.getStepThreeDao().query(where.prepare());
				// Closed as soon as the query returns; the loop works only on the fetched objects.
				dbHelper.close();

				if (!zstepThreeList.isEmpty()) {
					for (final ZStepThree zStepThree : zstepThreeList) {
						row_id.add("" + zStepThree.getId());
						// A null value turns into the text "null", matching neither "6" nor "2",
						// so tapping that row does nothing.
						o_next.add("" + zStepThree.getZONEXT());
						// Example: category "C" and code title "Scope" give "C Scope";
						// capitalizeFully makes "PUBLIC ORDER" into "Public Order".
						descTitle = zStepThree.getZGCATG() + " " + zStepThree.getZECODETITLE();
						descHeader = WordUtils.capitalizeFully(zStepThree.getZFCODEDESC());

						descTitleList.add(descTitle);
						descHeaderList.add(descHeader);

						// The section index shows as a third text, after
						// ConstantsTVN.SYMBOL_SECTION and a space, only if it is non-blank and
						// LawProperties.isDisplaySec is on.
						final boolean iFlag = StringUtils.isNotBlank(zStepThree.getZDSECINDEX())
								&& LawProperties.isDisplaySec;

						if (iFlag) {
							tableView.addBasicItem(R.drawable.ic_subfolder, descTitle, descHeader,
									ConstantsTVN.SYMBOL_SECTION + " " + zStepThree.getZDSECINDEX());
						} else {
							tableView.addBasicItem(R.drawable.ic_subfolder, descTitle, descHeader);
						}
					}
				}
			} catch (SQLException e) {
				// A query error is only printed; no rows are added and the screen opens with an
				// empty table.
				e.printStackTrace();
			}

		} catch (android.database.SQLException sqle) {
			// android.database.SQLException passes through unchanged, ending onCreate as if
			// uncaught.
			throw sqle;
		}
	}

}
