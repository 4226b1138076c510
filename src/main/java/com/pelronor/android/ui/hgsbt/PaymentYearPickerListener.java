package com.pelronor.android.ui.hgsbt;

import android.view.View;

import java.util.Calendar;

import com.pelronor.android.util.DateUtils;
import com.pelronor.android.ui.YearPickerDialog;

/**
 * Opens a YearPickerDialog preset to the year in yearText, or to the current year when the field
 * is empty, and passes the pick to PaymentYearSetListener.
 */
class PaymentYearPickerListener implements View.OnClickListener {
	final PensionPaymentActivity activity;
	Calendar calendar;
	Integer defaultYear;
	
	PaymentYearPickerListener(PensionPaymentActivity activity){
		this.activity = activity;
		calendar = Calendar.getInstance();
		// The current year is read once when the listener is built, formatted as yyyy and parsed
		// to an Integer.
		defaultYear = Integer.valueOf(DateUtils.format(
							calendar.getTime(), "yyyy"));
	}

	@Override
	public void onClick(View view) {
		
		// Integer.valueOf throws NumberFormatException if yearText holds text that is not a
		// number.
		new YearPickerDialog(
				activity, 
				new PaymentYearSetListener(this),
				true,
				false,
				false,
				"".equals(activity.yearText.getText().toString())?defaultYear:Integer.valueOf(
				activity.yearText.getText().toString()),
				1,1).show();
		
	}
}
