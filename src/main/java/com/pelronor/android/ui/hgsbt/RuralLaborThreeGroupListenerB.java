/*
 * Makes the fourth question's three radio groups act as a single choice. Checking a button in the
 * upper, middle or lower group stores it in fourthQuestionAnswer and clears the remaining two
 * groups. The shared updatingChecks flag is set during the clearing, so the callbacks it triggers,
 * here or in other listeners testing the flag, are ignored. The flag is reset at the end.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RuralLaborThreeGroupListenerB implements RadioGroup.OnCheckedChangeListener {

    final RuralLaborSurveyActivity activity;

    RuralLaborThreeGroupListenerB(RuralLaborSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (activity.updatingChecks) {
        } else {
            activity.updatingChecks = true;
            if (group == activity.fourthQuestionUpperGroup) {
                int radioButtonId = group.getCheckedRadioButtonId();
                activity.fourthQuestionAnswer = (RadioButton) activity.findViewById(radioButtonId);
                activity.fourthQuestionMiddleGroup.clearCheck();
                activity.fourthQuestionLowerGroup.clearCheck();
            } else if (group == activity.fourthQuestionMiddleGroup) {
                int radioButtonId = group.getCheckedRadioButtonId();
                // Example: with a choice in the upper group, picking in the middle group empties
                // the upper and lower groups, and fourthQuestionAnswer moves to the middle pick.
                activity.fourthQuestionAnswer = (RadioButton) activity.findViewById(radioButtonId);
                activity.fourthQuestionUpperGroup.clearCheck();
                activity.fourthQuestionLowerGroup.clearCheck();
            } else if (group == activity.fourthQuestionLowerGroup) {
                int radioButtonId = group.getCheckedRadioButtonId();
                activity.fourthQuestionAnswer = (RadioButton) activity.findViewById(radioButtonId);
                activity.fourthQuestionUpperGroup.clearCheck();
                activity.fourthQuestionMiddleGroup.clearCheck();
            }
            activity.updatingChecks = false;
        }

    }
}
