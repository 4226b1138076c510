/*
 * Lets only one button be checked across the fifth question's upper and lower radio groups. The
 * button chosen in one group goes into fifthQuestionAnswer, and the opposite group is cleared. The
 * activity's updatingChecks flag is held true meanwhile, so the callback from that clearing, and
 * any listener reading the same flag, returns without effect.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RuralLaborPairListener implements RadioGroup.OnCheckedChangeListener {

    final RuralLaborSurveyActivity activity;

    RuralLaborPairListener(RuralLaborSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (activity.updatingChecks) {
        } else {
            activity.updatingChecks = true;
            if (group == activity.fifthQuestionUpperGroup) {
                int radioButtonId = group.getCheckedRadioButtonId();
                activity.fifthQuestionAnswer = (RadioButton) activity.findViewById(radioButtonId);
                // Example: if the lower group holds a choice and the user picks in the upper one,
                // the lower one is emptied and fifthQuestionAnswer points to the upper pick.
                activity.fifthQuestionLowerGroup.clearCheck();
            } else if (group == activity.fifthQuestionLowerGroup) {
                int radioButtonId = group.getCheckedRadioButtonId();
                activity.fifthQuestionAnswer = (RadioButton) activity.findViewById(radioButtonId);
                activity.fifthQuestionUpperGroup.clearCheck();
            }
            activity.updatingChecks = false;
        }

    }
}
