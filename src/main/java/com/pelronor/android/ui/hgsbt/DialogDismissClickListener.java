/*
 * Click handler that dismisses the ConfirmDialog passed at construction and takes no other action.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

class DialogDismissClickListener implements View.OnClickListener {

	final MainActivity activity;
	/**
	 * The dialog this click closes; it is set once at construction.
	 */
	private final ConfirmDialog dialog;

	DialogDismissClickListener(MainActivity mainActivity,
			ConfirmDialog confirmDialog) {
		this.activity = mainActivity;
		this.dialog = confirmDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
