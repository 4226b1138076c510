/*
 * The query button of PensionAccountDetailActivity: it reads the chosen year from yearText and
 * loads that year's account detail.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

class AccountDetailQueryListener implements View.OnClickListener {
	final PensionAccountDetailActivity activity;
	
	AccountDetailQueryListener(PensionAccountDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String date = activity.yearText.getText().toString();
		// An empty year does nothing and shows no message, unlike TreatmentQueryListener.
		if(!"".equals(date)){
			// The text is passed as it is, for example "2015".
			activity.loadAccountDetail(date);
		}
	}
}
