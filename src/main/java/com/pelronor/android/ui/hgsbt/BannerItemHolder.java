package com.pelronor.android.ui.hgsbt;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Caches a menu item's layout and its selection mark; the caller fills both fields.
 */
class BannerItemHolder {

	final MainActivity activity;

	BannerItemHolder(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	RelativeLayout menuLayout;

	View selectedMark;
}
