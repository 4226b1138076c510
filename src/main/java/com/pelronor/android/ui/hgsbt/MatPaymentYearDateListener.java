/*
 * Receives the date picked in the year dialog and writes only its four-digit year into the
 * activity's year text, where MatPaymentQueryClickListener later reads it.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pelronor.android.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

class MatPaymentYearDateListener implements DatePickerDialog.OnDateSetListener {

	final MatPaymentYearClickListener yearPicker;

	MatPaymentYearDateListener(MatPaymentYearClickListener matPaymentYearClickListener) {
		this.yearPicker = matPaymentYearClickListener;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		// Month and day serve only to build a Date. The yyyy format drops them, so any day of the
		// chosen year gives the same text.
		calendar.set(year, monthOfYear, dayOfMonth);
		Date date = calendar.getTime();
		String selectedYear = DateUtils.format(date, "yyyy");
		yearPicker.activity.yearText.setText(selectedYear);
		if ("".equals(selectedYear)) {
			yearPicker.activity.showMessage("请选择查询年度");
		}
	}
}
