/*
 * Receives the date picked in the treatment year dialog and writes only its year into the
 * activity's year field. Unlike the approval and arrears listeners, it starts no query.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.DatePicker;

import java.util.Calendar;

import com.pelronor.android.util.DateUtils;

class TreatmentYearSetListener2
    implements android.app.DatePickerDialog.OnDateSetListener
{
    final TreatmentYearPickerClickListener owner;

    TreatmentYearSetListener2(TreatmentYearPickerClickListener owner)
    {
        this.owner = owner;
    }

    /**
     * monthOfYear is the 0-based month, as Calendar.set expects. Only the year is kept.
     */
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        // The year text replaces whatever was in the field.
        String selectedYear = DateUtils.format(calendar.getTime(), "yyyy");
        owner.activity.yearText.setText(selectedYear);
        // A message appears only when the formatted year is empty. Otherwise the method ends with
        // the field set.
        if("".equals(selectedYear))
            owner.activity.showMessage("\u8BF7\u9009\u62E9\u67E5\u8BE2\u5E74\u5EA6");
    }
}
