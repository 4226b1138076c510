/*
 * Turns question 5's two RadioGroup rows into one choice, saving the checked button as
 * question5Answer and clearing the row the user did not touch.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RuralSurveyRadioPairMListener implements RadioGroup.OnCheckedChangeListener {
	final RuralLaborSurveyActivity activity;

	RuralSurveyRadioPairMListener(RuralLaborSurveyActivity activity) {
		this.activity = activity;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (activity.syncingRows) {
			// Avoid endless loop in syncer.
			return;
		}
		// Raised around the clearCheck call so the change it causes is ignored; without it, the
		// cleared row's callback could replace question5Answer.
		activity.syncingRows = true;
		if (group == activity.question5Row1) {
			checkedId = group.getCheckedRadioButtonId();
			activity.question5Answer = (RadioButton) activity.findViewById(checkedId);
			activity.question5Row2.clearCheck();

		} else if (group == activity.question5Row2) {
			checkedId = group.getCheckedRadioButtonId();
			activity.question5Answer = (RadioButton) activity.findViewById(checkedId);
			activity.question5Row1.clearCheck();
		}
		activity.syncingRows = false;

	}
}
