/*
 * Holds the five column TextViews of one payment row, so MatPaymentAdapter can refill a recycled
 * row without looking the views up again.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.TextView;

class MatPaymentItemHolder {

	final MatPaymentAdapter adapter;

	MatPaymentItemHolder(MatPaymentAdapter matPaymentAdapter) {
		this.adapter = matPaymentAdapter;
	}

	TextView column1View;

	TextView column2View;

	TextView column3View;

	TextView column4View;

	TextView column5View;
}
