/*
 * Carries the validated registration values from RegisterClickListener to the dialog's confirm
 * button. A click dismisses the dialog, then calls createUser on the owning RegisterActivity.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

class RegisterConfirmListener implements View.OnClickListener {

    final RegisterClickListener owner;

    private final ConfirmDialog dialog;
    /**
     * These are captured when validation passes, so edits made while the dialog is open do not
     * reach createUser.
     */
    private final String userName;
    private final String password;
    private final String realName;
    private final String phoneNumber;

    RegisterConfirmListener(RegisterClickListener owner, ConfirmDialog dialog, String userName, String password,
                            String realName, String phoneNumber) {
        this.owner = owner;
        this.dialog = dialog;
        this.userName = userName;
        this.password = password;
        this.realName = realName;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        owner.activity.createUser(userName, password, realName, password, phoneNumber);
    }

}
