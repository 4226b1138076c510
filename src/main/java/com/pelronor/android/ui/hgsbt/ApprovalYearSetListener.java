package com.pelronor.android.ui.hgsbt;

import android.widget.DatePicker;

import java.util.Calendar;

import com.pelronor.android.util.DateUtils;

class ApprovalYearSetListener
    implements android.app.DatePickerDialog.OnDateSetListener
{
    final ApprovalYearPickerClickListener owner;

    ApprovalYearSetListener(ApprovalYearPickerClickListener approvalyearpickerclicklistener)
    {
        owner = approvalyearpickerclicklistener;
    }

    public void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        Calendar calendar = Calendar.getInstance();
        // j is the 0-based month, as Calendar.set expects. Only the year is kept.
        calendar.set(i, j, k);
        String year = DateUtils.format(calendar.getTime(), "yyyy");
        // The field is filled before the query, so it shows the year being fetched.
        owner.activity.yearText.setText(year);
        if("".equals(year))
            owner.activity.showMessage("\u8BF7\u9009\u62E9\u67E5\u8BE2\u5E74\u5EA6");
        else
            owner.activity.queryByYear(year);
    }
}
