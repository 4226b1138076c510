/*
 * The set listener of the collection form's date picker; it writes the picked date into the
 * DataCollectActivity reached through its owner.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

import com.pelronor.android.util.DateUtils;

/**
 * 日期设置监听器
 *
 */
class DataCollectDateListener implements DatePickerDialog.OnDateSetListener{
	final DataCollectDateClickListener owner;
	
	DataCollectDateListener(DataCollectDateClickListener owner){
		this.owner = owner;
	}
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// 获取一个日历对象，并初始化为当前选中的时间
        Calendar calendar = Calendar.getInstance();
        // monthOfYear is zero-based, as Calendar.set expects, so it passes through unchanged;
        // month 0 is written as 01.
        calendar.set(year, monthOfYear, dayOfMonth);
        // For example, year 1990, monthOfYear 4 and day 7 give "1990-05-07".
        String dateStr = DateUtils.format(
        		calendar.getTime(), "yyyy-MM-dd");
        // Fills dateText in yyyy-MM-dd form.
        owner.activity.dateText.setText(dateStr);
	}
	
}
