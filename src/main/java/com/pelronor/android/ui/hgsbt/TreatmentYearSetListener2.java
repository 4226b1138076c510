package com.pelronor.android.ui.hgsbt;

import android.widget.DatePicker;

import java.util.Calendar;

import com.pelronor.android.util.DateUtils;

class TreatmentYearSetListener2
    implements android.app.DatePickerDialog.OnDateSetListener
{
    final TreatmentYearPickerClickListener owner;

    TreatmentYearSetListener2(TreatmentYearPickerClickListener treatmentyearpickerclicklistener)
    {
        owner = treatmentyearpickerclicklistener;
    }

    /**
     * j is the 0-based month, as Calendar.set expects. Only the year is kept.
     */
    public void onDateSet(DatePicker datepicker, int i, int j, int k)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.set(i, j, k);
        String year = DateUtils.format(calendar.getTime(), "yyyy");
        // Unlike the approval and arrears listeners, this one starts no query.
        owner.activity.yearText.setText(year);
        if("".equals(year))
            owner.activity.showMessage("\u8BF7\u9009\u62E9\u67E5\u8BE2\u5E74\u5EA6");
    }
}
