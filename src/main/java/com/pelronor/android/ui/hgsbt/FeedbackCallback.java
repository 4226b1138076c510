/*
 * Handles the reply to a feedback submission from MeaningActivity. A modal progress dialog covers
 * the request, and the first object of the JSON reply decides whether the input is cleared with
 * thanks or the server's message is shown.
 */
package com.pelronor.android.ui.hgsbt;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelronor.core.net.HttpTaskCallback;

class FeedbackCallback extends HttpTaskCallback {

	final MeaningActivity activity;
	
	FeedbackCallback(MeaningActivity meaningActivity) {
		this.activity = meaningActivity;
	}

	@Override
	public void onStart() {
		// With cancel and outside-touch both off, the dialog stays up until onSuccess or onFailure
		// dismisses it.
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.show();
	}

	@Override
	public void onLoading(long received, long total) {
	}

	@Override
	public void onSuccess(Object result) {
		activity.progressDialog.dismiss();
		try {
			// The reply must be a JSON array whose first object holds flag. A non-array reply or a
			// missing flag goes to the catch, which shows REPLY_ERROR_MESSAGE.
			JSONArray ja = new JSONArray((String) result);
			JSONObject jo = ja.getJSONObject(0);
			// On "1" the input is cleared. Any other flag shows the maintenance text plus msg, and
			// a missing msg shows a general message.
			if ("1".equals(jo.getString("flag"))) {
				activity.feedbackInput.setText("");
				activity.showMessage("问题提交成功,感谢你对我们工作的支持,谢谢!");
			} else {
				activity.showMessage("服务器升级维护中，暂时无法提交。" + jo.getString("msg"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.showMessage(REPLY_ERROR_MESSAGE);
		}
	}

	@Override
	public void onFailure(Throwable thro, String msg) {
		activity.progressDialog.dismiss();
		activity.showMessage(msg);
	}
}
