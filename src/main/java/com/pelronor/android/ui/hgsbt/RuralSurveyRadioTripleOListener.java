/*
 * Joins question 6's three RadioGroup rows into one question: a check in any row becomes
 * question6Answer and the two other rows are emptied.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RuralSurveyRadioTripleOListener implements RadioGroup.OnCheckedChangeListener {
	final RuralLaborSurveyActivity activity;

	RuralSurveyRadioTripleOListener(RuralLaborSurveyActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (activity.syncingRows) {
			// Avoid endless loop in syncer.
			return;
		}
		// Without the flag, clearing row 2 after a row 1 check could re-enter this method for row
		// 2 and replace question6Answer with a lookup of row 2's now empty selection.
		activity.syncingRows = true;
		if (group == activity.question6Row1) {
			// Uses the group's current checked id in place of the parameter.
			checkedId = group.getCheckedRadioButtonId();
			activity.question6Answer = (RadioButton) activity.findViewById(checkedId);
			activity.question6Row2.clearCheck();
			activity.question6Row3.clearCheck();

		} else if (group == activity.question6Row2) {
			checkedId = group.getCheckedRadioButtonId();
			activity.question6Answer = (RadioButton) activity.findViewById(checkedId);
			activity.question6Row1.clearCheck();
			activity.question6Row3.clearCheck();

		} else if (group == activity.question6Row3) {
			checkedId = group.getCheckedRadioButtonId();
			activity.question6Answer = (RadioButton) activity.findViewById(checkedId);
			activity.question6Row1.clearCheck();
			activity.question6Row2.clearCheck();
		}
		activity.syncingRows = false;

	}
}
