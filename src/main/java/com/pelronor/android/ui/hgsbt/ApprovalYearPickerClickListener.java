/*
 * Opens a YearPickerDialog on click. The dialog starts at the year typed in the activity's field,
 * or at defaultYear when that field is empty. The date the user picks goes to a new
 * ApprovalYearSetListener.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

import java.util.Calendar;

import com.pelronor.android.util.DateUtils;
import com.pelronor.android.ui.YearPickerDialog;

class ApprovalYearPickerClickListener
    implements android.view.View.OnClickListener
{
    final UnitApprovalInfoActivity activity;
    Calendar calendar;
    Integer defaultYear;

    ApprovalYearPickerClickListener(UnitApprovalInfoActivity activity)
    {
        this.activity = activity;
        calendar = Calendar.getInstance();
        // Fixed at construction, so it is the current year when the listener is made, not when the
        // button is clicked.
        defaultYear = Integer.valueOf(DateUtils.format(calendar.getTime(), "yyyy"));
    }

    public void onClick(View view)
    {
        // Text in the field that is not a whole number makes Integer.valueOf throw here.
        YearPickerDialog dialog = new YearPickerDialog(activity, new ApprovalYearSetListener(this), true, false, false, "".equals(activity.yearText.getText().toString()) ? defaultYear : Integer.valueOf(activity.yearText.getText().toString()), 1, 1);
        dialog.show();
    }
}
