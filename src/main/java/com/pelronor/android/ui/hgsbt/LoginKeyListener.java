/*
 * Makes Enter run the button's checks and login through a fresh LoginClickListener.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter in the password field logs in as the login button does.
 */
class LoginKeyListener implements View.OnKeyListener {

    final LoginActivity activity;

    LoginKeyListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            new LoginClickListener(activity).onClick(v);
        }
        // Both Enter events are consumed, but only the key release starts a login, so one press
        // sends one request.
        return true;
    }
}
