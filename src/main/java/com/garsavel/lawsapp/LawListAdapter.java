/*
 * Turns a list of ZSectionLaw or ZBookmarkLaw items into rows drawn with top, middle, bottom or
 * single backgrounds, and opens HTMLSlideActivity for the row tapped. getView stores each item's
 * id in a map set as the row's tag, and onClick reads that id back to build the launch extras. The
 * icon given at construction also decides whether section titles carry their parent code's
 * description.
 */
package com.garsavel.lawsapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.lawsapp.domain.ZBookmarkLaw;
import com.garsavel.lawsapp.domain.ZSectionLaw;

import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class LawListAdapter<T> extends BaseAdapter implements View.OnClickListener {

	List<T> zStepLists;
	Context context;
	/**
	 * Default icon used when the two-argument constructor is called.
	 */
	int imageResource = R.drawable.ic_secfolder;

	public LawListAdapter(Context context, List<T> zStepLists) {
		this.zStepLists = zStepLists;
		this.context = context;
	}

	public LawListAdapter(Context context, List<T> zStepLists, int imageRes) {
		this.zStepLists = zStepLists;
		this.context = context;
		this.imageResource = imageRes;
	}

	@Override
	public int getCount() {
		return zStepLists.size();
	}

	@Override
	public Object getItem(int position) {
		return zStepLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the three values getItemViewType returns, so ListView keeps a separate recycle
		// pool for each row shape.
		return 3;
	}

	@Override
	public int getItemViewType(int position) {
		// For a list of 4: position 0 gives 0, positions 1 and 2 give 1, position 3 gives 2; for a
		// list of 1 the first test wins and position 0 gives 0.
		return position == 0 ? 0 : (position == (zStepLists.size() - 1)) ? 2 : 1;
	}

	/**
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int type = getItemViewType(position);
		// Only a fresh view is inflated; a recycled view comes from the pool of the same type, so
		// its shape already fits.
		if (convertView == null) {
			if (type == 1) {
				convertView = inflater.inflate(R.layout.list_item_middle, parent, false);
			} else if (type == 0) {
				convertView = inflater.inflate(R.layout.list_item_top, parent, false);
			} else if (type == 2) {
				convertView = inflater.inflate(R.layout.list_item_bottom, parent, false);
			} else {
				convertView = inflater.inflate(R.layout.list_item_middle, parent, false);
			}

			// With a single item the top layout just inflated is dropped in favour of the
			// single-row layout.
			if (getCount() == 1) {
				convertView = inflater.inflate(R.layout.list_item_single, parent, false);
			}
		}

		T zStepObject = zStepLists.get(position);
		TextView title = (TextView) convertView.findViewById(R.id.title);
		TextView description = (TextView) convertView.findViewById(R.id.subtitle);
		TextView section = (TextView) convertView.findViewById(R.id.itemCount);
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		// secIndexStr is never filled, so the item-count text is always cleared; items of other
		// types keep empty text and icon 0.
		String titleStr = "", descStr = "", secIndexStr = "", row_id = "";
		
		HashMap<String, String> aBasketmap = new HashMap<String, String>();
		int res = 0;
		
		if(zStepObject instanceof ZSectionLaw){
			ZSectionLaw zSectionLaw = (ZSectionLaw) zStepObject;
			titleStr = zSectionLaw.getZECODETITLE() + " " + zSectionLaw.getZDSECINDEX();
			descStr = WordUtils.capitalizeFully(zSectionLaw.getZFCODEDESC());
			res = imageResource;
			// With the search or bookmark icon the list mixes sections from different codes, so
			// the parent code description is added in parentheses, e.g. "Title 12 (Civil Code)".
			if(res == R.drawable.ic_search || res == R.drawable.ic_bookmark){
				titleStr = titleStr + " (" + zSectionLaw.getzStepOne().getZFCODEDESC() +")";
			}
			row_id = zSectionLaw.getId()+"";
		}else if(zStepObject instanceof ZBookmarkLaw){
			ZBookmarkLaw zBookmarkLaw = (ZBookmarkLaw) zStepObject;
			titleStr = zBookmarkLaw.getZDSECINDEX() + " (" + zBookmarkLaw.getZALAWNAM() +")";
			descStr = WordUtils.capitalizeFully(zBookmarkLaw.getZFCODEDESC());
			res = imageResource;
			row_id = zBookmarkLaw.getId()+"";
		}
		
		title.setText(titleStr);
		description.setText(descStr);
		section.setText(secIndexStr);
		image.setImageResource(res);
		aBasketmap.put("KEY_ROW_ID", row_id);
		convertView.setTag(aBasketmap);
		// Clicks are handled on the row view itself, not through the ListView's item-click
		// listener.
		convertView.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent(context, HTMLSlideActivity.class);
		Bundle basket = new Bundle();
		HashMap<String, String> aBasketmap = (HashMap<String, String>) view.getTag();
		// The id travels as a string built from the getId value placed in the tag by getView.
		basket.putString("KEY_ROW_ID", "" + aBasketmap.get("KEY_ROW_ID"));
		i.putExtras(basket);
		context.startActivity(i);
	}

}
