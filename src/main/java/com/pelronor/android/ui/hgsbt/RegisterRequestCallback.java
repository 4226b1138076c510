/*
 * Shows the progress dialog around a registration request and handles the reply. onStart shows it
 * so that neither an outside touch nor back can cancel it. onSuccess parses the reply as a JSON
 * array and reads the flag of its first object. On "1" it toasts, opens LoginActivity and finishes
 * the register screen, and on any other flag it shows errMsg. Parse errors and onFailure dismiss
 * the dialog and show a message.
 */
package com.pelronor.android.ui.hgsbt;

import android.content.Intent;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelronor.core.net.HttpTaskCallback;

class RegisterRequestCallback extends HttpTaskCallback {

    final RegisterActivity activity;

    RegisterRequestCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.progressDialog.show();
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.setCancelable(false);
    }

    @Override
    public void onLoading(long total, long current) {
    }

    @Override
    public void onSuccess(Object result) {
        try {
            // The result is cast to String, so a non-string reply, malformed JSON, an empty array
            // or a missing key all land in the catch and show REPLY_ERROR_MESSAGE.
            JSONArray jr = new JSONArray((String) result);
            JSONObject jsObj = jr.getJSONObject(0);
            String flag = jsObj.getString("flag");
            activity.progressDialog.dismiss();
            if ("1".equals(flag)) {
                Toast.makeText(activity, "恭喜您,注册成功!", Toast.LENGTH_LONG).show();
                Intent it = new Intent();
                it.setClass(activity, LoginActivity.class);
                activity.startActivity(it);
                activity.finish();
            } else {
                activity.progressDialog.dismiss();
                activity.showMessage(jsObj.getString("errMsg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.progressDialog.dismiss();
            activity.showMessage(REPLY_ERROR_MESSAGE);
        }
    }

    @Override
    public void onFailure(Throwable throwable, String msg) {
        activity.progressDialog.dismiss();
        activity.showMessage(msg);
    }
}
