/*
 * Takes the date chosen in the year dialog and puts just its four-digit year into the activity's
 * year text, which MatTreatmentQueryClickListener reads when a query is made.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pelronor.android.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

class MatTreatmentYearDateListener implements DatePickerDialog.OnDateSetListener {

	final MatTreatmentYearClickListener yearClick;

	MatTreatmentYearDateListener(MatTreatmentYearClickListener matTreatmentYearClickListener) {
		this.yearClick = matTreatmentYearClickListener;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		// Month and day only help build a Date; the yyyy format discards them, so every day of a
		// year yields the same text.
		calendar.set(year, monthOfYear, dayOfMonth);
		Date date = calendar.getTime();
		String selectedYear = DateUtils.format(date, "yyyy");
		yearClick.activity.yearText.setText(selectedYear);
		if ("".equals(selectedYear)) {
			yearClick.activity.showMessage("请选择查询年度");
		}
	}
}
