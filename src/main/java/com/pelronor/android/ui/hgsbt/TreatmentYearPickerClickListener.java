/*
 * Opens a YearPickerDialog on click. The dialog starts at the year in the treatment activity's
 * field, or at defaultYear when that field is empty. The chosen date goes to a new
 * TreatmentYearSetListener2.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

import java.util.Calendar;

import com.pelronor.android.util.DateUtils;
import com.pelronor.android.ui.YearPickerDialog;

class TreatmentYearPickerClickListener
    implements android.view.View.OnClickListener
{
    final UneTreatmentActivity activity;
    Calendar calendar;
    Integer defaultYear;

    TreatmentYearPickerClickListener(UneTreatmentActivity activity)
    {
        this.activity = activity;
        calendar = Calendar.getInstance();
        // Fixed at construction, so it is the current year when the listener is made, not when it
        // is clicked.
        defaultYear = Integer.valueOf(DateUtils.format(calendar.getTime(), "yyyy"));
    }

    /**
     * Text in the year field that is not a whole number makes Integer.valueOf throw before the
     * dialog opens.
     */
    public void onClick(View view)
    {
        (new YearPickerDialog(activity, new TreatmentYearSetListener2(this), true, false, false, "".equals(activity.yearText.getText().toString()) ? defaultYear : Integer.valueOf(activity.yearText.getText().toString()), 1, 1)).show();
    }
}
