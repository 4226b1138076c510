package com.pelronor.android.ui.hgsbt;

import android.view.View;

/*
 * 养老保险待遇计算返回按钮事件监听器
 */
class CalculatorBackListener implements View.OnClickListener {
	final PensionCaculatorActivity activity;
	
	CalculatorBackListener (PensionCaculatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		
		// Hides the result and shows inputLayout again; the entered values are left in their
		// fields.
		activity.resultLayout.setVisibility(View.GONE);
		activity.inputLayout.setVisibility(View.VISIBLE);
		
	}
}
