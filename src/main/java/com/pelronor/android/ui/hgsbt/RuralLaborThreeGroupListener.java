/*
 * Treats the second question's upper, middle and lower radio groups as one choice. A check in any
 * of them stores that button as secondQuestionAnswer and clears the other two groups. The
 * activity's updatingChecks flag is held true while this happens. The two callbacks fired by
 * clearCheck, and any other listener reading the flag, therefore do nothing. The flag is reset at
 * the end.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RuralLaborThreeGroupListener implements RadioGroup.OnCheckedChangeListener {
    final RuralLaborSurveyActivity activity;

    RuralLaborThreeGroupListener(RuralLaborSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (activity.updatingChecks) {
        } else {
            activity.updatingChecks = true;
            if (group == activity.secondQuestionUpperGroup) {
                int radioButtonId = group.getCheckedRadioButtonId();
                activity.secondQuestionAnswer = (RadioButton) activity.findViewById(radioButtonId);
                // Example: with a choice already in the lower group, picking in the upper group
                // clears the middle and lower groups, leaving one checked button across all three.
                activity.secondQuestionMiddleGroup.clearCheck();
                activity.secondQuestionLowerGroup.clearCheck();
            } else if (group == activity.secondQuestionMiddleGroup) {
                int radioButtonId = group.getCheckedRadioButtonId();
                activity.secondQuestionAnswer = (RadioButton) activity.findViewById(radioButtonId);
                activity.secondQuestionUpperGroup.clearCheck();
                activity.secondQuestionLowerGroup.clearCheck();
            } else if (group == activity.secondQuestionLowerGroup) {
                int radioButtonId = group.getCheckedRadioButtonId();
                activity.secondQuestionAnswer = (RadioButton) activity.findViewById(radioButtonId);
                activity.secondQuestionUpperGroup.clearCheck();
                activity.secondQuestionMiddleGroup.clearCheck();
            }
            activity.updatingChecks = false;
        }

    }
}
