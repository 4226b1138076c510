/*
 * Treats question 1's three RadioGroup rows as one choice: the checked button is saved as
 * question1Answer and the two other rows are cleared.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RuralSurveyRadioTripleQListener implements RadioGroup.OnCheckedChangeListener {
	final RuralLaborSurveyActivity activity;

	RuralSurveyRadioTripleQListener(RuralLaborSurveyActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (activity.syncingRows) {
			// Avoid endless loop in syncer.
			return;
		}
		// Raised while the rows are cleared so that re-entrant callbacks exit at the guard. For
		// example, a check in row 1 clears rows 2 and 3, and question1Answer stays the row 1
		// button.
		activity.syncingRows = true;
		if (group == activity.question1Row1) {
			checkedId = group.getCheckedRadioButtonId();
			activity.question1Answer = (RadioButton) activity.findViewById(checkedId);
			activity.question1Row2.clearCheck();
			activity.question1Row3.clearCheck();

		} else if (group == activity.question1Row2) {
			checkedId = group.getCheckedRadioButtonId();
			activity.question1Answer = (RadioButton) activity.findViewById(checkedId);
			activity.question1Row1.clearCheck();
			activity.question1Row3.clearCheck();

		} else if (group == activity.question1Row3) {
			checkedId = group.getCheckedRadioButtonId();
			activity.question1Answer = (RadioButton) activity.findViewById(checkedId);
			activity.question1Row1.clearCheck();
			activity.question1Row2.clearCheck();
		}
		activity.syncingRows = false;
	}
}
