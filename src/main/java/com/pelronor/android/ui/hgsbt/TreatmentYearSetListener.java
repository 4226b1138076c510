/*
 * Receives the date picked in the year dialog, keeps only its year by formatting with yyyy, and
 * writes it into the treatment screen's yearText. A short toast asks for a year if that text comes
 * out empty.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import java.util.Calendar;

import com.pelronor.android.util.DateUtils;

class TreatmentYearSetListener implements DatePickerDialog.OnDateSetListener{
	final TreatmentYearPickerListener owner;
	TreatmentYearSetListener(TreatmentYearPickerListener owner){
		this.owner = owner;
	}
	
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		// Month and day are passed through, but only the year survives the yyyy format written
		// below.
		calendar.set(year, monthOfYear, dayOfMonth);
		String dateStr = DateUtils.format(
				calendar.getTime(), "yyyy");
		owner.activity.yearText.setText(dateStr);
		
		// The check runs after the text is set, so an empty result still clears yearText before
		// the toast appears.
		if("".equals(dateStr)){
			Toast.makeText(
					owner.activity, 
					"请选择查询年度", 
					Toast.LENGTH_SHORT).show();
		}
	}
	
}
