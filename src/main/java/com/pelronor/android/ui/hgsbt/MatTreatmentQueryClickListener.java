/*
 * Starts loadByYear on the activity with the year text as given, and does nothing while no year
 * has been picked.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

class MatTreatmentQueryClickListener implements View.OnClickListener {

	final MatTreatmentActivity activity;

	MatTreatmentQueryClickListener(MatTreatmentActivity matTreatmentActivity) {
		this.activity = matTreatmentActivity;
	}

	@Override
	public void onClick(View v) {
		String year = activity.yearText.getText().toString();
		if (!"".equals(year)) {
			activity.loadByYear(year);
		}
	}
}
