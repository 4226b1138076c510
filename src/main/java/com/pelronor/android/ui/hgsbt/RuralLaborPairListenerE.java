/*
 * Joins the sixth question's upper and lower radio groups into a single choice. A check in either
 * group records the button in sixthQuestionAnswer and clears the other group. The shared
 * updatingChecks flag on the activity is set around the clearing, so the callbacks it triggers
 * return at once instead of recording an empty answer.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RuralLaborPairListenerE implements RadioGroup.OnCheckedChangeListener {

    final RuralLaborSurveyActivity activity;

    RuralLaborPairListenerE(RuralLaborSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (activity.updatingChecks) {
        } else {
            activity.updatingChecks = true;
            if (group == activity.sixthQuestionUpperGroup) {
                int radioButtonId = group.getCheckedRadioButtonId();
                activity.sixthQuestionAnswer = (RadioButton) activity.findViewById(radioButtonId);
                activity.sixthQuestionLowerGroup.clearCheck();
            } else if (group == activity.sixthQuestionLowerGroup) {
                int radioButtonId = group.getCheckedRadioButtonId();
                activity.sixthQuestionAnswer = (RadioButton) activity.findViewById(radioButtonId);
                // Example: picking in the lower group after the upper one empties the upper group,
                // leaving sixthQuestionAnswer on the lower pick.
                activity.sixthQuestionUpperGroup.clearCheck();
            }
            activity.updatingChecks = false;
        }

    }
}
