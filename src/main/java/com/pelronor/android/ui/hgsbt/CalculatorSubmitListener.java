/*
 * Checks the four inputs of the pension calculator and computes the total, unit and personal
 * contributions through PensionCaculatorActivity's calc methods. It then shows each result rounded
 * to two decimals and makes resultLayout visible. Fields are checked in the order salary, average
 * wage, unit rate, personal rate, and only the first empty one is reported.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

/*
 * 养老保险待遇计算“计算”按钮事件监听器
 */
class CalculatorSubmitListener implements View.OnClickListener {
	final PensionCaculatorActivity activity;
	
	CalculatorSubmitListener (PensionCaculatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		
		try {
			// "".endsWith(s) is true only when s is empty, so each check fires only for an empty
			// field; text of spaces passes and reaches parseFloat.
			if("".endsWith(activity.salaryEdit.getText().toString())){
				activity.showMessage("请输入您的月工资");
			}
			else if("".endsWith(activity.aveEdit.getText().toString())){
				activity.showMessage("请输入本市上年平均工资");
			}
			else if("".endsWith(activity.unitRateEdit.getText().toString())){
				activity.showMessage("单位缴存比例");
			}
			else if("".endsWith(activity.personalRateEdit.getText().toString())){
				activity.showMessage("个人缴存比例");
			}
			else{
				// Only emptiness is checked above; a field that does not parse as a float shows a
				// message.
				float salaryNum = Float.parseFloat(activity.salaryEdit.getText().toString());
			
				float aveNum = Float.parseFloat(activity.aveEdit.getText().toString());
			
				float unitRateNum = Float.parseFloat(activity.unitRateEdit.getText().toString());
			
				float personalRateNum = Float.parseFloat(activity.personalRateEdit.getText().toString());
			
				// The total uses all four values, while the unit and personal parts below each use
				// only their own rate.
				float totalPay = activity.calcPay(salaryNum, aveNum, unitRateNum, personalRateNum);
			
				float unitPay = activity.calcUnitPay(salaryNum, aveNum, unitRateNum);
			
				float personalPay = activity.calcPersonalPay(salaryNum, aveNum, personalRateNum);
			
				// Rounds to two decimals: 1234.567 times 100 gives 123456.7, Math.round gives
				// 123457, and dividing as a double by 100 gives 1234.57.
				activity.totalText.setText(String.valueOf((double)Math.round(totalPay * 100) /100));
			
				activity.unitPayText.setText(String.valueOf((double)Math.round(unitPay * 100) /100));
			
				activity.personalPayText.setText(String.valueOf((double)Math.round(personalPay * 100) /100));
			
				activity.resultLayout.setVisibility(View.VISIBLE);
			}
		} catch (NumberFormatException e) {
			activity.showMessage("请输入正确的数字");
		}
	}
}
