/*
 * Opens a YearPickerDialog preset to the date in the activity's date text, or to the construction
 * day when that text is empty, and passes the picked date to a DataCollectDateListener.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

import com.pelronor.android.util.DateUtils;
import com.pelronor.android.ui.YearPickerDialog;

import java.util.Calendar;

class DataCollectDateClickListener implements View.OnClickListener {

	final DataCollectActivity activity;
	Calendar calendar; // 系统时间
	/**
	 * The construction day as yyyy-MM-dd, fixed once for the life of this listener.
	 */
	String today;

	DataCollectDateClickListener(DataCollectActivity dataCollectActivity) {
		activity = dataCollectActivity;
		calendar = Calendar.getInstance();
		today = DateUtils.format(calendar.getTime(), "yyyy-MM-dd");
	}

	@Override
	public void onClick(View v) {
		// Year, month and day are cut from positions 0-4, 5-7 and 8-10 of a yyyy-MM-dd text, and
		// the month is lowered by one, so "07" is passed as 6; a non-empty text in any other form
		// throws here.
		YearPickerDialog dpd = new YearPickerDialog(activity, new DataCollectDateListener(
				this), true, true, true, "".equals(activity.dateText
				.getText().toString()) ? Integer.valueOf(today
				.substring(0, 4)) : Integer.valueOf(activity.dateText.getText()
				.toString().substring(0, 4)), "".equals(activity.dateText.getText()
				.toString()) ? Integer.valueOf(today.substring(5, 7)) - 1
				: Integer.valueOf(activity.dateText.getText().toString()
						.substring(5, 7)) - 1, "".equals(activity.dateText.getText()
				.toString()) ? Integer.valueOf(today.substring(8, 10))
				: Integer.valueOf(activity.dateText.getText().toString()
						.substring(8, 10)));
		dpd.show();
	}

}
