/*
 * Dialog button handler that closes the dialog, opens LoginActivity and finishes MainActivity, so
 * going back from the login screen does not return to it.
 */
package com.pelronor.android.ui.hgsbt;

import android.content.Intent;
import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

class LoginRedirectClickListener implements View.OnClickListener {

	final MainActivity activity;
	private final ConfirmDialog dialog;

	LoginRedirectClickListener(MainActivity mainActivity,
			ConfirmDialog _confirm) {
		this.activity = mainActivity;
		dialog = _confirm;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Intent intent = new Intent();
		intent.setClass(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
