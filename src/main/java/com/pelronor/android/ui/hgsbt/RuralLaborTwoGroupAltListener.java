/*
 * Lets only one button be checked across the third question's upper and lower radio groups. The
 * button picked in one group goes into thirdQuestionAnswer, and the opposite group is cleared. The
 * activity's updatingChecks flag is set meanwhile, so the callback raised by that clearing, and
 * any listener testing the same flag, returns without changing the answer.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RuralLaborTwoGroupAltListener implements RadioGroup.OnCheckedChangeListener {
    final RuralLaborSurveyActivity activity;

    RuralLaborTwoGroupAltListener(RuralLaborSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (activity.updatingChecks) {
        } else {
            activity.updatingChecks = true;
            if (group == activity.thirdQuestionUpperGroup) {
                int radioButtonId = group.getCheckedRadioButtonId();
                activity.thirdQuestionAnswer = (RadioButton) activity.findViewById(radioButtonId);
                activity.thirdQuestionLowerGroup.clearCheck();
            } else if (group == activity.thirdQuestionLowerGroup) {
                int radioButtonId = group.getCheckedRadioButtonId();
                activity.thirdQuestionAnswer = (RadioButton) activity.findViewById(radioButtonId);
                // Example: after a pick in the upper group, a pick in the lower group empties the
                // upper group, and thirdQuestionAnswer moves to the lower pick.
                activity.thirdQuestionUpperGroup.clearCheck();
            }
            activity.updatingChecks = false;
        }

    }

}
