/*
 * Asks the activity to load the year in its year text, and skips the query while that text is
 * still empty.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

class MatPaymentQueryClickListener implements View.OnClickListener {

	final MatPaymentActivity activity;

	MatPaymentQueryClickListener(MatPaymentActivity matPaymentActivity) {
		this.activity = matPaymentActivity;
	}

	@Override
	public void onClick(View v) {
		String year = activity.yearText.getText().toString();
		if (!"".equals(year)) {
			activity.loadByYear(year);
		}
	}
}
