/*
 * Validates the registration fields read from RegisterActivity and, if they pass, builds a
 * ConfirmDialog for the user to confirm. Its positive button goes to RegisterConfirmListener with
 * the captured values, and its negative button goes to RegisterCancelListener. The checks run in
 * order, and the first failure shows a message and returns.
 */
package com.pelronor.android.ui.hgsbt;

import android.text.TextUtils;
import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

class RegisterClickListener implements View.OnClickListener {

    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String userName = activity.idCardEdit.getText().toString();
        final String password = activity.passwordEdit.getText().toString();
        final String realName = activity.nameEdit.getText().toString();
        final String phoneNumber = activity.phoneEdit.getText().toString();
        // A user name shorter than six characters is rejected, and the empty test adds nothing to
        // the length test; the password check below follows the same rule.
        if ("".equals(userName) || userName.length() < 6) {
            activity.showMessage("用户名长度不能小于6位");
            return;
        }
        if ("".equals(password) || password.length() < 6) {
            activity.showMessage("密码不能小于6位");
            return;
        }
        if (TextUtils.isEmpty(realName)) {
            activity.showMessage("用户姓名不能为空");
            return;
        }
        if ("".equals(phoneNumber)) {
            activity.showMessage("手机号码不能为空!");
            return;
        }
        final ConfirmDialog d = new ConfirmDialog(activity);
        d.setTitleText("提示");
        d.setMessageText("确认注册该用户吗？");
        d.setPositiveButton("确认", new RegisterConfirmListener(this, d, userName, password, realName, phoneNumber));
        d.setNegativeButton("返回", new RegisterCancelListener(this, d));
    }
}
