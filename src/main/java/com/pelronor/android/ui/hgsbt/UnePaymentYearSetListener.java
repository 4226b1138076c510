/*
 * Writes the year chosen in the dialog back into the activity's yearText, reaching the activity
 * through the opener listener that created this one.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.pelronor.android.util.DateUtils;

import java.util.Calendar;

/**
 * 失业缴纳-查询年度选择框选择监听器
 */
class UnePaymentYearSetListener implements DatePickerDialog.OnDateSetListener{
    final UnePaymentYearPickerClickListener opener;

    UnePaymentYearSetListener(UnePaymentYearPickerClickListener opener){this.opener=opener;};

    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar dateAndTime=Calendar.getInstance();
        dateAndTime.set(year, monthOfYear, dayOfMonth);
        // Month and day go into the calendar, but the "yyyy" format keeps only the year; the
        // message below shows only if this yields an empty string.
        String value = DateUtils.format(dateAndTime.getTime(), "yyyy");
        opener.activity.yearText.setText(value);
        if ("".equals(value))
            opener.activity.showMessage("请选择查询年度");
    }
}
