/*
 * Passes a click on the submit button to RuralLaborSurveyActivity.submitSurvey. That method sends
 * whatever answers are stored at that moment, with no check that any are set.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

/**
 * Sends the survey when the submit button is clicked.
 */
class RuralLaborSubmitClickListener implements View.OnClickListener {
    final RuralLaborSurveyActivity activity;

    RuralLaborSubmitClickListener(RuralLaborSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitSurvey();
    }
}
