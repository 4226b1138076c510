/*
 * Checks the identity number, name and card number typed in RegistrationActivity, and if all pass,
 * passes them to checkLoginInfo. The first failing check shows a message and stops.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

class RegistrationSubmitListener implements View.OnClickListener {

    final RegistrationActivity activity;

    RegistrationSubmitListener(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String id = activity.idEdit.getText().toString();
        final String name = activity.nameEdit.getText().toString();
        final String cardnum = activity.cardNumEdit.getText().toString();
        // Only a minimum is enforced: 14 characters is rejected, while 15, 18 or any longer input
        // passes this check.
        if ("".equals(id) || id.length() < 15) {
            activity.showMessage("身份证号码位数不正确!");
            return;
        }
        if ("".equals(name)) {
            activity.showMessage("姓名不能为空!");
            return;
        }
        if ("".equals(cardnum)) {
            activity.showMessage("请输入社保卡号!");
            return;
        }
        activity.checkLoginInfo(activity.idEdit.getText().toString(), activity.nameEdit.getText().toString(),
                activity.cardNumEdit.getText().toString());
    }

}
