package com.pelronor.android.ui.hgsbt;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Caches a banner item's layout and view; the caller fills both fields.
 */
class BannerItemHolder {

	final MainActivity activity;

	BannerItemHolder(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	RelativeLayout menuLayout;

	View selectedMark;
}
