/*
 * Holds the display data for one list row, namely a drawable resource id, title, subtitle, item
 * count text, sub-index text, color and a clickable flag, behind plain getters and setters. Each
 * constructor fills a different subset of these fields, and the rest keep their defaults. As a
 * result, callers must handle null text fields and the -1 drawable and color values.
 */
package com.garsavel.lawsapp.lib.ui.model;

/**
 * List item contains an image, title and summary title.
 */
public class BasicItem implements IListItem {

	/**
	 * Stays -1 when a constructor without _drawable is used and setDrawable is not called.
	 */
	private int mDrawable = -1;
	private String mTitle;
	private String mSubtitle;
	/**
	 * Some constructors set this to an empty string and others leave it null, so getItemCount may
	 * return either.
	 */
	private String mItemCount;
	/**
	 * Set to "" by the two constructors that set item count to "", to _subdesc by the two that
	 * take it, and left null otherwise.
	 */
	private String mSubIndex;
    /**
     * Stays -1 unless a constructor with _color or setColor supplies a value.
     */
    private int mColor = -1;
    /**
     * Starts as true, and only the constructors with _clickable or setClickable change it.
     */
    private boolean mClickable = true;
	
	/**
	 * Only the title is set, so subtitle, item count and sub-index remain null.
	 */
	public BasicItem(String _title) {
		mTitle = _title;
	}

	public BasicItem(int _drawable, String _title, String _subtitle) {
		mDrawable = _drawable;
		mTitle = _title;
		mSubtitle = _subtitle;
		mItemCount = "";
		mSubIndex = "";
	}

	/**
	 * Unlike the three-argument drawable constructor, this one leaves item count and sub-index
	 * null.
	 */
	public BasicItem(int _drawable, String _title, String _subtitle, int _color) {
		mDrawable = _drawable;
		mTitle = _title;
		mSubtitle = _subtitle;
		mColor = _color;
	}

	/**
	 * _subdesc becomes the sub-index, while item count is not set and stays null.
	 */
	public BasicItem(int _drawable, String _title, String _subtitle,
			String _subdesc) {
		mDrawable = _drawable;
		mTitle = _title;
		mSubtitle = _subtitle;
		mSubIndex = _subdesc;
	}

	public BasicItem(int _drawable, String _title, String _subtitle,
			String _subdesc, int _color) {
		mDrawable = _drawable;
		mTitle = _title;
		mSubtitle = _subtitle;
		mSubIndex = _subdesc;
		mColor = _color;

	}

	public BasicItem(int _drawable, String _title, String _subtitle,
			boolean _clickable) {
		mDrawable = _drawable;
		mTitle = _title;
		mSubtitle = _subtitle;
		mItemCount = "";
		mSubIndex = "";
		mClickable = _clickable;
	}

	public BasicItem(String _title, String _subtitle) {
		mTitle = _title;
		mSubtitle = _subtitle;
		mItemCount = "";
		mSubIndex = "";
	}

	/**
	 * Item count and sub-index stay null here, unlike in the two-string constructor.
	 */
	public BasicItem(String _title, String _subtitle, int _color) {
		mTitle = _title;
		mSubtitle = _subtitle;
		mColor = _color;
	}

	public BasicItem(String _title, String _subtitle, boolean _clickable) {
		mTitle = _title;
		mSubtitle = _subtitle;
		mClickable = _clickable;
	}

    public int getDrawable() {
		return mDrawable;
	}

	public void setDrawable(int drawable) {
		mDrawable = drawable;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public String getSubtitle() {
		return mSubtitle;
	}

	public void setSubtitle(String summary) {
		mSubtitle = summary;
	}

	public String getItemCount() {
		return mItemCount;
	}

	public void setItemCount(String itemCount) {
		mItemCount = itemCount;
	}

	public String getSubIndex() {
		return mSubIndex;
	}

	public void setSubIndex(String subIndex) {
		mSubIndex = subIndex;
	}

    public int getColor() {
        return mColor;
    }

    /**
     * The parameter shadows the field of the same name, so the assignment needs this.mColor to
     * reach the field.
     */
    public void setColor(int mColor) {
        this.mColor = mColor;
    }

    @Override
    public boolean isClickable() {
        return mClickable;
    }

    @Override
    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

}
