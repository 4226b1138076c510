/*
 * Switches MainUnitActivity to the tab whose index is stored in the clicked view's tag.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

class UnitItemClickListener implements View.OnClickListener {

	final MainUnitActivity activity;

	UnitItemClickListener(MainUnitActivity mainUnitActivity) {
		this.activity = mainUnitActivity;
	}

	@Override
	public void onClick(View v) {
		// The tag must be an Integer within the bounds of tabClasses; a null tag throws on
		// unboxing.
		int index = (Integer) v.getTag();
		activity.switchTab(v, activity.tabClasses[index]);
	}
}
