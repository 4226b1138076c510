/*
 * Makes question 2's two RadioGroup rows act as one: the row checked last gives question2Answer
 * and the other row is cleared.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RuralSurveyRadioPairListener implements RadioGroup.OnCheckedChangeListener {
	final RuralLaborSurveyActivity activity;

	RuralSurveyRadioPairListener(RuralLaborSurveyActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (activity.syncingRows) {
			// Avoid endless loop in syncer.
			return;
		}
		// The flag sits on the activity rather than on this listener, so the guard also holds when
		// a separate listener object is attached to the other row.
		activity.syncingRows = true;
		if (group == activity.question2Row1) {
			checkedId = group.getCheckedRadioButtonId();
			activity.question2Answer = (RadioButton) activity.findViewById(checkedId);
			activity.question2Row2.clearCheck();

		} else if (group == activity.question2Row2) {
			checkedId = group.getCheckedRadioButtonId();
			activity.question2Answer = (RadioButton) activity.findViewById(checkedId);
			activity.question2Row1.clearCheck();
		}
		activity.syncingRows = false;

	}
}
