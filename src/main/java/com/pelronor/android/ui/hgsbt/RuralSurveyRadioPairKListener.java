/*
 * Keeps question 3's answer in one of two RadioGroup rows: checking a row stores that button in
 * question3Answer and clears the other row.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RuralSurveyRadioPairKListener implements RadioGroup.OnCheckedChangeListener {
	final RuralLaborSurveyActivity activity;

	RuralSurveyRadioPairKListener(RuralLaborSurveyActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (activity.syncingRows) {
			// Avoid endless loop in syncer.
			return;
		}
		// While syncingRows is true, nested callbacks from clearCheck exit early. For example,
		// checking row 1 clears row 2, and any callback for row 2 returns without touching
		// question3Answer.
		activity.syncingRows = true;
		if (group == activity.question3Row1) {
			checkedId = group.getCheckedRadioButtonId();
			activity.question3Answer = (RadioButton) activity.findViewById(checkedId);
			activity.question3Row2.clearCheck();

		} else if (group == activity.question3Row2) {
			checkedId = group.getCheckedRadioButtonId();
			activity.question3Answer = (RadioButton) activity.findViewById(checkedId);
			activity.question3Row1.clearCheck();
		}
		activity.syncingRows = false;

	}
}
