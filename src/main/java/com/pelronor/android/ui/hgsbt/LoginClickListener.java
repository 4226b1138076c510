/*
 * Reads the city, user name and password fields and passes them to LoginActivity.performLogin. The
 * name is checked before the password, so only the first missing value is reported.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

/**
 * Login button: an empty user name or password shows a message and sends nothing.
 */
class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String userName = activity.userNameField.getText().toString();
        String password = activity.passwordField.getText().toString();
        // Only an exactly empty string is refused; a name made only of spaces gets through.
        if ("".equals(userName)) {
            activity.showMessage("请输入用户名");
            return;
        }
        if ("".equals(password)) {
            activity.showMessage("请输入密码");
            return;
        }
        activity.performLogin(activity.cityField.getText().toString(), userName, password);
    }
}
