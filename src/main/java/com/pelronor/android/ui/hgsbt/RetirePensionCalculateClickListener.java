/*
 * Validates the eight pension inputs on RetirePensionCaculateActivity, passes them to calcPension
 * and shows the result. On success the input layout is hidden and the result layout is shown, and
 * RetirePensionBackClickListener reverses that. Each field's text is parsed once to check it and
 * again to compute. Both parses read the same text within this click.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

class RetirePensionCalculateClickListener implements View.OnClickListener {

    final RetirePensionCaculateActivity activity;

    RetirePensionCalculateClickListener(RetirePensionCaculateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // "".endsWith(s) is true only when s is empty. Each field is first checked for presence,
        // then for being negative. Zero passes, and the first failing field stops the chain. Text
        // that is not a number, such as a lone point, makes parseFloat throw, and a message asks
        // for a number.
        try {
            if ("".endsWith(activity.salaryEdit.getText().toString())) {
                activity.showMessage("请输入您的月工资");
            } else if (Float.parseFloat(activity.salaryEdit.getText().toString()) < 0) {
                activity.showMessage("月工资不能小于0");
            } else if ("".endsWith(activity.aveEdit.getText().toString())) {
                activity.showMessage("请输入本市上年平均工资");
            } else if (Float.parseFloat(activity.aveEdit.getText().toString()) < 0) {
                activity.showMessage("本市上年平均工资不能小于0");
            } else if ("".endsWith(activity.ageEdit.getText().toString())) {
                activity.showMessage("请输入您现在的年龄");
            } else if (Float.parseFloat(activity.ageEdit.getText().toString()) < 0) {
                activity.showMessage("年龄不能小于0");
            } else if ("".endsWith(activity.ageTxEdit.getText().toString())) {
                activity.showMessage("请输入您打算退休时年龄");
            } else if (Float.parseFloat(activity.ageTxEdit.getText().toString()) < 0) {
                activity.showMessage("打算退休时年龄不能小于0");
            } else if ("".endsWith(activity.accountEdit.getText().toString())) {
                activity.showMessage("请输入现在您帐户累积的养老金额");
            } else if (Float.parseFloat(activity.accountEdit.getText().toString()) < 0) {
                activity.showMessage("帐户累积的养老金额不能小于0");
            } else if ("".endsWith(activity.personalRateEdit.getText().toString())) {
                activity.showMessage("请输入默认个人工资增长率");
            } else if (Float.parseFloat(activity.personalRateEdit.getText().toString()) < 0) {
                activity.showMessage("个人工资增长率不能小于0");
            } else if ("".endsWith(activity.workerRateEdit.getText().toString())) {
                activity.showMessage("请输入默认职工工资增长率");
            } else if (Float.parseFloat(activity.workerRateEdit.getText().toString()) < 0) {
                activity.showMessage("职工工资增长率不能小于0");
            } else if ("".endsWith(activity.expectEdit.getText().toString())) {
                activity.showMessage("请输入您期望的退休金额");
            } else if (Float.parseFloat(activity.expectEdit.getText().toString()) < 0) {
                activity.showMessage("期望的退休金额不能小于0");
            } else {
                // This branch is reached only when every field is non-empty and not below zero, so
                // each parse here succeeds on text already parsed once above.
                float salary = Float.parseFloat(activity.salaryEdit.getText().toString());
                float avgSalary = Float.parseFloat(activity.aveEdit.getText().toString());
                float age = Float.parseFloat(activity.ageEdit.getText().toString());
                float ageTx = Float.parseFloat(activity.ageTxEdit.getText().toString());
                float account = Float.parseFloat(activity.accountEdit.getText().toString());
                float personalRate = Float.parseFloat(activity.personalRateEdit.getText().toString());
                float workerRate = Float.parseFloat(activity.workerRateEdit.getText().toString());
                float expect = Float.parseFloat(activity.expectEdit.getText().toString());

                // Values are passed in field order: salary, average salary, current age, planned
                // retirement age, account balance, personal and worker growth rates, and expected
                // amount.
                float result = activity.calcPension(salary, avgSalary, age, ageTx, account, personalRate, workerRate,
                        expect);
                // Ages are shown in float form, so an input of 60 appears as 60.0.
                activity.ageText.setText(String.valueOf(age));
                activity.ageTxText.setText(String.valueOf(ageTx));
                // rounded to two decimals
                activity.pensionText.setText(String.valueOf(Math.round(result * 100.0F) / 100.0));
                // For the pension text above, a result of 1234.567 gives Math.round(123456.7F) =
                // 123457, and dividing by 100.0 in double gives 1234.57.
                activity.inputLayout.setVisibility(View.GONE);
                activity.resultLayout.setVisibility(View.VISIBLE);
            }
        } catch (NumberFormatException e) {
            // The layouts are left unchanged here, so the user stays on the input view with the
            // text as typed.
            activity.showMessage("请输入正确的数字");
        }
    }

}
