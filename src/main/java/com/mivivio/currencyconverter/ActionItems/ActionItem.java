package com.mivivio.currencyconverter.ActionItems;

import android.graphics.drawable.Drawable;

/**
 * One entry of a QuickAction pop-up: the id handed to the listener, a title and an icon.
 */
public class ActionItem {

	int _iActionId;
	String _sTitle;
	Drawable _icon;

	public ActionItem(int actionId, String title, Drawable icon) {
		_iActionId = actionId;
		_sTitle = title;
		_icon = icon;
	}

	public int getActionId() {
		return _iActionId;
	}

	public String getTitle() {
		return _sTitle;
	}

	public Drawable getIcon() {
		return _icon;
	}
}
