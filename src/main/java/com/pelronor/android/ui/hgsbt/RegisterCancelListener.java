/*
 * Dismisses the confirmation dialog when its negative button is clicked and leaves the
 * registration form as it was; the owner reference is stored but not read here.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

class RegisterCancelListener implements View.OnClickListener {

    final RegisterClickListener owner;

    private final ConfirmDialog dialog;

    RegisterCancelListener(RegisterClickListener owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
