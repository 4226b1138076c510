package com.pelronor.android.ui.hgsbt;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Caches a menu item's layout and its selection mark; the caller fills both fields.
 */
class UnitItemHolder {

	final MainUnitActivity activity;

	UnitItemHolder(MainUnitActivity mainUnitActivity) {
		this.activity = mainUnitActivity;
	}

	RelativeLayout menuLayout;

	View selectedMark;
}
