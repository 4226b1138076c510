/*
 * Makes the upper and lower radio groups of the first question behave as one choice. A check in
 * either group stores the chosen button in firstQuestionAnswer and clears the other group. The
 * flag on the activity is shared with the other survey listeners that test it, so they also ignore
 * the callbacks fired while it is set.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RuralLaborGroupListenerV implements RadioGroup.OnCheckedChangeListener {

    final RuralLaborSurveyActivity activity;

    RuralLaborGroupListenerV(RuralLaborSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // the flag keeps clearCheck() on the other groups from re-entering this listener
        if (activity.updatingChecks) {
        } else {
            activity.updatingChecks = true;
            if (group == activity.firstQuestionUpperGroup) {
                int radioButtonId = group.getCheckedRadioButtonId();
                activity.firstQuestionAnswer = (RadioButton) activity.findViewById(radioButtonId);
                activity.firstQuestionLowerGroup.clearCheck();
            } else if (group == activity.firstQuestionLowerGroup) {
                int radioButtonId = group.getCheckedRadioButtonId();
                activity.firstQuestionAnswer = (RadioButton) activity.findViewById(radioButtonId);
                activity.firstQuestionUpperGroup.clearCheck();
            }
            // Resetting the flag only after the other group is cleared lets the user's next click
            // go through.
            activity.updatingChecks = false;
        }

    }
}
