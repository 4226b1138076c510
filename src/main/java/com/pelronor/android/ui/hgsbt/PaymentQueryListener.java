/*
 * Starts the payment query for the year in yearText; with an empty field the click does nothing
 * and shows no message.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

class PaymentQueryListener implements View.OnClickListener {
	final PensionPaymentActivity activity;
	
	PaymentQueryListener(PensionPaymentActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String date = activity.yearText.getText().toString();
		if(!"".equals(date)){
			activity.loadPayment(date);
		}
	}
}
