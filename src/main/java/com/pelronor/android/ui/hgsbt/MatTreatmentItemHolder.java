/*
 * Keeps the five column TextViews of one treatment row, so MatTreatmentAdapter can rebind a
 * recycled row without looking up the views again.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.TextView;

class MatTreatmentItemHolder {

	final MatTreatmentAdapter adapter;

	MatTreatmentItemHolder(MatTreatmentAdapter matTreatmentAdapter) {
		this.adapter = matTreatmentAdapter;
	}

	TextView column1View;

	TextView column2View;

	TextView column3View;

	TextView column4View;

	TextView column5View;
}
