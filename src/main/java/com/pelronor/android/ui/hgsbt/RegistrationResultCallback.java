/*
 * Handles the reply to the identity check started from RegistrationActivity. The progress dialog
 * shown in onStart cannot be cancelled by an outside touch or back. When the first object of the
 * JSON array reply has flag "1", it opens RegisterActivity with the id, card number and name as
 * extras. Any other flag shows errMsg. Parse errors and request failures dismiss the dialog and
 * show a message.
 */
package com.pelronor.android.ui.hgsbt;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelronor.core.net.HttpTaskCallback;

class RegistrationResultCallback extends HttpTaskCallback {

    final RegistrationActivity activity;

    RegistrationResultCallback(RegistrationActivity activity) {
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
            JSONArray jr = new JSONArray((String) result);
            JSONObject jsObj = jr.getJSONObject(0);
            String flag = jsObj.getString("flag");
            activity.progressDialog.dismiss();
            if ("1".equals(flag)) {
                Intent it = new Intent();
                it.setClass(activity, RegisterActivity.class);
                // The extras are read from the edit fields when the reply arrives, so they hold
                // whatever the fields contain at that moment, not necessarily the values sent.
                it.putExtra("id", activity.idEdit.getText().toString());
                it.putExtra("cardnum", activity.cardNumEdit.getText().toString());
                it.putExtra("name", activity.nameEdit.getText().toString());
                activity.startActivity(it);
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
