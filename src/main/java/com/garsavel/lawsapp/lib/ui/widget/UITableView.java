/*
 * Keeps a list of BasicItem entries and turns them into row views only when commit runs, so items
 * added after a commit stay hidden until the next one. commit drops the current rows and inflates
 * one row per item, picking the layout by position; bindRow then fills the row and wires clicks.
 * clear empties both the list and the shown rows. The listener is read at tap time, so it may be
 * set before or after commit.
 */
package com.garsavel.lawsapp.lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.lawsapp.R;
import com.garsavel.lawsapp.lib.ui.model.BasicItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list of grouped rows. Items are collected with addBasicItem and shown by commit; the
 * first, middle, last and single rows each have their own layout. A tap on a clickable row calls
 * the listener with the row's position.
 */
public class UITableView extends LinearLayout {

	/**
	 * commit does not empty this list, so a second commit rebuilds the same rows plus any added
	 * since.
	 */
	private final List<BasicItem> mItemList = new ArrayList<BasicItem>();
	private ClickListener mClickListener;

	public UITableView(Context context) {
		this(context, null);
	}

	public UITableView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void addBasicItem(int drawable, String title, String summary) {
		mItemList.add(new BasicItem(drawable, title, summary));
	}

	public void addBasicItem(int drawable, String title, String summary, String subIndex) {
		mItemList.add(new BasicItem(drawable, title, summary, subIndex));
	}

	public void addBasicItem(int drawable, String title, String summary, boolean clickable) {
		mItemList.add(new BasicItem(drawable, title, summary, clickable));
	}

	public void addBasicItem(String title, String summary) {
		mItemList.add(new BasicItem(title, summary));
	}

	public void addBasicItem(BasicItem item) {
		mItemList.add(item);
	}

	public void setClickListener(ClickListener listener) {
		mClickListener = listener;
	}

	/**
	 * Builds one row view per item, replacing the rows shown before.
	 */
	public void commit() {
		// Removing the old rows first keeps a repeated commit from showing rows twice.
		removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(getContext());
		int count = mItemList.size();
		for (int index = 0; index < count; index++) {
			// With three items, index 0 gets list_item_top, 1 gets list_item_middle and 2 gets
			// list_item_bottom; one item gets list_item_single, and two items get top and bottom
			// with no middle.
			int layout = count == 1 ? R.layout.list_item_single : index == 0 ? R.layout.list_item_top
					: index == count - 1 ? R.layout.list_item_bottom : R.layout.list_item_middle;
			// attachToRoot false applies the table's layout params without adding the view, so
			// addView below adds it exactly once.
			View row = inflater.inflate(layout, this, false);
			bindRow(row, mItemList.get(index), index);
			addView(row);
		}
	}

	public void clear() {
		mItemList.clear();
		removeAllViews();
	}

	private void bindRow(View row, BasicItem item, final int index) {
		((TextView) row.findViewById(R.id.title)).setText(item.getTitle());
		((TextView) row.findViewById(R.id.subtitle)).setText(item.getSubtitle());
		((TextView) row.findViewById(R.id.itemCount)).setText(item.getSubIndex());
		ImageView image = (ImageView) row.findViewById(R.id.image);
		// A drawable id of 0 or less means no image, and the view is removed from layout rather
		// than left empty.
		if (item.getDrawable() > 0) {
			image.setImageResource(item.getDrawable());
		} else {
			image.setVisibility(View.GONE);
		}
		// Rows whose item is not clickable get no click handler at all.
		if (item.isClickable()) {
			row.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					if (mClickListener != null) {
						// index is the item's position at commit time, captured as a final value
						// for the handler.
						mClickListener.onClick(index);
					}
				}
			});
		}
	}

	public interface ClickListener {
		void onClick(int index);
	}
}
