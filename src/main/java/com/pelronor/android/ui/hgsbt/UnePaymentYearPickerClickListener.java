/*
 * Opens a YearPickerDialog for the query year, starting it at the year in yearText or else at the
 * current year, and hands the pick to UnePaymentYearSetListener.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

import com.pelronor.android.ui.YearPickerDialog;
import com.pelronor.android.util.DateUtils;

import java.util.Calendar;

/**
 * 失业缴纳-查询年度选择框点击事件监听器
 */
class UnePaymentYearPickerClickListener implements View.OnClickListener {

    final UnePaymentActivity activity;
    Calendar calendar;
    Integer defaultYear;

    UnePaymentYearPickerClickListener(UnePaymentActivity activity){
        this.activity=activity;
        calendar = Calendar.getInstance();
        // Computed once here, so a listener kept past a year change still offers the year in which
        // it was made.
        defaultYear=Integer.valueOf(DateUtils.format(calendar.getTime(),"yyyy"));
    };

    public void onClick(View v) {
        new YearPickerDialog(
                activity,
                new UnePaymentYearSetListener(this),
                true,
                false,
                false,
                "".equals(activity.yearText.getText().toString())? defaultYear:Integer.valueOf(activity.yearText.getText().toString()),
                1,
                1)
                .show();
    }
}
