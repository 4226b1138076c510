/*
 * Shows the survey's progress dialog when saveRuralLaborSurvey starts and closes it on either
 * outcome. It turns the reply into a message: flag "1" reports success, and anything else shows
 * errMsg.
 */
package com.pelronor.android.ui.hgsbt;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelronor.core.net.HttpTaskCallback;

/**
 * Reports the survey submission. The first object of the reply array carries flag and errMsg.
 */
class RuralLaborSubmitCallback extends HttpTaskCallback {
    final RuralLaborSurveyActivity activity;

    RuralLaborSubmitCallback(RuralLaborSurveyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The dialog is made non-cancelable, so it stays up until onSuccess or onFailure dismisses
        // it.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.show();
    }

    @Override
    public void onSuccess(Object result) {
        activity.progressDialog.dismiss();
        try {
            // Only the first object of the array is read; an empty array throws and ends with the
            // reply error message.
            JSONObject jo = new JSONArray((String) result).getJSONObject(0);
            if ("1".equals(jo.getString("flag"))) {
                activity.showMessage("提交成功");
            } else {
                activity.showMessage(jo.getString("errMsg"));
            }
        } catch (Exception e) {
            // A reply that is not the expected JSON is logged, and the user is told so.
            e.printStackTrace();
            activity.showMessage(REPLY_ERROR_MESSAGE);
        }
    }

    @Override
    public void onFailure(Throwable t, String msg) {
        // On failure the text passed with the error is shown as it is.
        activity.progressDialog.dismiss();
        activity.showMessage(msg);
    }
}
