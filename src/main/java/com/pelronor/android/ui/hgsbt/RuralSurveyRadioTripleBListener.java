/*
 * Makes question 8's three RadioGroup rows act as one choice: the row that gets a check sets
 * question8Answer and the other two rows are cleared.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RuralSurveyRadioTripleBListener implements RadioGroup.OnCheckedChangeListener {
	final RuralLaborSurveyActivity activity;

	RuralSurveyRadioTripleBListener(RuralLaborSurveyActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (activity.syncingRows) {
			// Avoid endless loop in syncer.
			return;
		}
		// Raised before the two clearCheck calls so that callbacks they fire return at the guard
		// above. For example, a check in row 2 clears rows 1 and 3 without changing the answer.
		activity.syncingRows = true;
		if (group == activity.question8Row1) {
			checkedId = group.getCheckedRadioButtonId();
			activity.question8Answer = (RadioButton) activity.findViewById(checkedId);
			activity.question8Row2.clearCheck();
			activity.question8Row3.clearCheck();

		} else if (group == activity.question8Row2) {
			checkedId = group.getCheckedRadioButtonId();
			activity.question8Answer = (RadioButton) activity.findViewById(checkedId);
			activity.question8Row1.clearCheck();
			activity.question8Row3.clearCheck();

		} else if (group == activity.question8Row3) {
			checkedId = group.getCheckedRadioButtonId();
			activity.question8Answer = (RadioButton) activity.findViewById(checkedId);
			activity.question8Row1.clearCheck();
			activity.question8Row2.clearCheck();
		}
		activity.syncingRows = false;

	}
}
