/*
 * Positive-button handler for the feedback confirm dialog: it closes the dialog and then submits
 * the text captured when the dialog was built.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

class FeedbackConfirmListener implements View.OnClickListener {

	final FeedbackSubmitClickListener listener;
	private final ConfirmDialog dialog;
	/**
	 * The text read when submit was tapped; later edits to the input are not sent.
	 */
	private final String content;

	FeedbackConfirmListener(FeedbackSubmitClickListener feedbackSubmitClickListener, ConfirmDialog confirm,
			String feedback) {
		this.listener = feedbackSubmitClickListener;
		this.dialog = confirm;
		this.content = feedback;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		listener.activity.submitFeedback(content);
	}
}
