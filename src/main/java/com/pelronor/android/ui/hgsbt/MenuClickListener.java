/*
 * Switches the main screen to the tabClasses entry chosen by the tapped item's index tag, and
 * passes the tapped view along.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

class MenuClickListener implements View.OnClickListener {

	final MainActivity activity;

	MenuClickListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		// The tag is the item's Integer index into tabClasses.
		int index = (Integer) v.getTag();
		activity.switchTab(v, activity.tabClasses[index]);
	}
}
