/*
 * Click handler for a MainUnitActivity dialog that dismisses the ConfirmDialog passed at
 * construction.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

class MainUnitDialogDismissClickListener implements View.OnClickListener {

	final MainUnitActivity activity;
	/**
	 * Set once; the click closes this dialog and leaves the activity as it is.
	 */
	private final ConfirmDialog dialog;

	MainUnitDialogDismissClickListener(MainUnitActivity mainUnitActivity,
			ConfirmDialog confirmDialog) {
		this.activity = mainUnitActivity;
		this.dialog = confirmDialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}
