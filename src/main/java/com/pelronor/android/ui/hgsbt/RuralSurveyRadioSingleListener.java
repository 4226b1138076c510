/*
 * Stores whichever button is now checked in question 4's single RadioGroup as question4Answer;
 * with no second row to clear, it needs no syncingRows guard.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RuralSurveyRadioSingleListener implements RadioGroup.OnCheckedChangeListener {
	final RuralLaborSurveyActivity activity;

	RuralSurveyRadioSingleListener(RuralLaborSurveyActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		checkedId = group.getCheckedRadioButtonId();
		activity.question4Answer = (RadioButton) activity.findViewById(checkedId);

	}
}
