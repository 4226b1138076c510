/*
 * Opens RegistrationActivity on top of the login screen with an explicit Intent; the login screen
 * is not finished, so Back returns to it.
 */
package com.pelronor.android.ui.hgsbt;

import android.content.Intent;
import android.view.View;

/**
 * The login screen's register link: opens the first registration step.
 */
class LoginRegisterClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, RegistrationActivity.class);
        activity.startActivity(intent);
    }
}
