/*
 * Receives the date picked in the year dialog, writes only its year into the arrears activity's
 * year field, and runs the arrears query for that year straight away.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.DatePicker;

import java.util.Calendar;

import com.pelronor.android.util.DateUtils;

class ArrearsYearSetListener
    implements android.app.DatePickerDialog.OnDateSetListener
{
    final ArrearsYearPickerClickListener owner;

    ArrearsYearSetListener(ArrearsYearPickerClickListener owner)
    {
        this.owner = owner;
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        Calendar calendar = Calendar.getInstance();
        // monthOfYear is the 0-based month, as Calendar.set expects. Only the year is kept.
        calendar.set(year, monthOfYear, dayOfMonth);
        // The year string becomes the field's text and is also passed to queryByYear.
        String selectedYear = DateUtils.format(calendar.getTime(), "yyyy");
        owner.activity.yearText.setText(selectedYear);
        // If the formatted year is empty, a message is shown in place of a query.
        if("".equals(selectedYear))
            owner.activity.showMessage("\u8BF7\u9009\u62E9\u67E5\u8BE2\u5E74\u5EA6");
        else
            owner.activity.queryByYear(selectedYear);
    }
}
