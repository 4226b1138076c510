/*
 * Runs the treatment query for the year in yearText, or shows a short toast asking for a year when
 * the field is empty.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;
import android.widget.Toast;

class TreatmentQueryListener implements View.OnClickListener {
	final PensionTreatmentActivity activity;
	
	TreatmentQueryListener(PensionTreatmentActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		String date = activity.yearText.getText().toString();
		if("".equals(date)){
			Toast.makeText(
					activity, 
					"请选择查询年度", 
					Toast.LENGTH_SHORT).show();
		}else{
			activity.loadTreatment(date);
		}
	}
}
