/*
 * Checks the feedback text on submit and, when it passes, builds a ConfirmDialog whose buttons
 * lead to FeedbackConfirmListener or FeedbackCancelListener.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

import com.pelronor.android.ui.ConfirmDialog;

class FeedbackSubmitClickListener implements View.OnClickListener {

	final MeaningActivity activity;

	FeedbackSubmitClickListener(MeaningActivity meaningActivity) {
		this.activity = meaningActivity;
	}

	@Override
	public void onClick(View v) {
		final String feedback = activity.feedbackInput.getText().toString();
		// Empty text and text over 200 characters each show a message and stop here; exactly 200
		// characters passes.
		if ("".equals(feedback)) {
			activity.showMessage("请输入您的问题、意见和建议!");
		} else if (activity.feedbackInput.length() > 200) {
			activity.showMessage("您输入的内容已必须在200字以内!");
		} else {
			ConfirmDialog confirm = new ConfirmDialog(activity, 0f, 0.32f);
			confirm.setTitleText("提示");
			confirm.setMessageText("确认提交您的问题、意见和建议吗？");
			// The confirm listener gets the text read above, not a later reading of the input.
			confirm.setPositiveButton("确认", new FeedbackConfirmListener(this,confirm,feedback));
			confirm.setNegativeButton("放弃", new FeedbackCancelListener(this,confirm));
		}
	}
}
