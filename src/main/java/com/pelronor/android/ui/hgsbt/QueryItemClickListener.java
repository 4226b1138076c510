/*
 * Opens the activity class found at the clicked view's Integer tag in QueryActivity's
 * targetActivities array.
 */
package com.pelronor.android.ui.hgsbt;

import android.content.Intent;
import android.view.View;

class QueryItemClickListener implements View.OnClickListener {
	final QueryActivity activity;
	
	QueryItemClickListener (QueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Integer i = (Integer)v.getTag();
		Intent it = new Intent();
		it.setClass(activity, activity.targetActivities[i]);
		activity.startActivity(it);
	}
}
