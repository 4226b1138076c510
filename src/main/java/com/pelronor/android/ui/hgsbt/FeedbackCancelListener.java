/*
 * Negative-button handler for the feedback confirm dialog: it dismisses the dialog and sends
 * nothing, leaving the typed text as it was.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

class FeedbackCancelListener implements View.OnClickListener {

	final FeedbackSubmitClickListener listener;
	private final ConfirmDialog dialog;

	FeedbackCancelListener(FeedbackSubmitClickListener feedbackSubmitClickListener,
			ConfirmDialog confirm) {
		this.listener = feedbackSubmitClickListener;
		this.dialog = confirm;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
