/*
 * Goes back from the pension result to the input form by hiding resultLayout and showing
 * inputLayout, undoing the switch made after a calculation.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

class RetirePensionBackClickListener implements View.OnClickListener {

    final RetirePensionCaculateActivity activity;

    RetirePensionBackClickListener(RetirePensionCaculateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resultLayout.setVisibility(View.GONE);
        activity.inputLayout.setVisibility(View.VISIBLE);
    }
}
