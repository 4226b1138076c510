/*
 * Builds a Holo light spinner date picker and hides the unwanted fields by their platform view
 * ids.
 */
package com.pelronor.android.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

/**
 * A date picker that shows only the year, month and day fields asked for.
 */
public class YearPickerDialog extends DatePickerDialog {

    public YearPickerDialog(Context context, OnDateSetListener listener, boolean showYear,
            boolean showMonth, boolean showDay, int year, int month, int day) {
        super(context, android.R.style.Theme_Holo_Light_Dialog, listener, year, month, day);
        DatePicker picker = getDatePicker();
        // Spinners are forced on because the fields hidden below are spinner views.
        picker.setCalendarViewShown(false);
        picker.setSpinnersShown(true);
        showField(picker, "year", showYear);
        showField(picker, "month", showMonth);
        showField(picker, "day", showDay);
    }

    private static void showField(DatePicker picker, String name, boolean show) {
        // Looks up the platform's "year", "month" or "day" id; where no such view is found, that
        // field stays shown.
        View field = picker.findViewById(Resources.getSystem().getIdentifier(name, "id", "android"));
        if (field != null) {
            field.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
