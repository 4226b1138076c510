/*
 * Stores the button currently checked in the group as singleGroupAnswer, reading the id back from
 * the group. It never tests updatingChecks, so it also runs on callbacks fired during other
 * listeners' clearing.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RuralLaborSingleGroupListener implements RadioGroup.OnCheckedChangeListener {

    final RuralLaborSurveyActivity activity;

    RuralLaborSingleGroupListener(RuralLaborSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int radioButtonId = group.getCheckedRadioButtonId();
        activity.singleGroupAnswer = (RadioButton) activity.findViewById(radioButtonId);
    }

}
