/*
 * Opens a YearPickerDialog preset to the year in MedAccountActivity's year text, or to the year at
 * construction when that text is empty, and passes the pick to MedAccountYearDateListener.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

import com.pelronor.android.util.DateUtils;
import com.pelronor.android.ui.YearPickerDialog;

import java.util.Calendar;

class MedAccountYearClickListener implements View.OnClickListener {

	final MedAccountActivity activity;
	Calendar calendar;
	Integer defaultYear;

	MedAccountYearClickListener(MedAccountActivity medAccountActivity) {
		activity = medAccountActivity;
		calendar = Calendar.getInstance();
		// Fixed once when the listener is built, so the preset stays at that year however long the
		// listener lives.
		defaultYear = Integer.valueOf(DateUtils.format(calendar.getTime(), "yyyy"));
	}

	@Override
	public void onClick(View v) {
		// A non-empty year text that is not numeric makes Integer.valueOf throw here.
		YearPickerDialog dpd = new YearPickerDialog(activity, new MedAccountYearDateListener(
				this), true, false, false, "".equals(activity.yearText
				.getText().toString()) ? defaultYear : Integer
				.valueOf(activity.yearText.getText().toString()),
				1, 1);
		dpd.show();
	}
}
