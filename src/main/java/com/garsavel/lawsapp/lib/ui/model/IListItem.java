package com.garsavel.lawsapp.lib.ui.model;

/**
 * An item of a UITableView. A row whose item is not clickable calls no listener.
 */
public interface IListItem {

	boolean isClickable();

	void setClickable(boolean clickable);
}
