package com.pelronor.android.ui.hgsbt;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Caches a unit item's layout and view; the caller fills both fields.
 */
class UnitItemHolder {

	final MainUnitActivity activity;

	UnitItemHolder(MainUnitActivity mainUnitActivity) {
		this.activity = mainUnitActivity;
	}

	RelativeLayout menuLayout;

	View selectedMark;
}
