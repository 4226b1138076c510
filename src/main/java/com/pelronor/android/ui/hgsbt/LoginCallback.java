/*
 * Handles the loginCheck reply once it arrives. It closes the progress dialog and reads the first
 * object of the JSON array reply. On success it saves the remember choice and the user id, then
 * branches. A unit login copies fixed reply fields into the Intent for the unit home screen and
 * records its own session. A person login leaves both of those steps to
 * LoginActivity.saveAndEnter.
 */
package com.pelronor.android.ui.hgsbt;

import android.content.Intent;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.ui.hgsbt.codes.SessionManager;
import com.pelronor.core.net.HttpTaskCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the loginCheck reply. Flag "1" logs in: the user-type field tells a unit ("2"), which
 * goes to MainUnitActivity, from a person, who goes through saveAndEnter. Any other flag shows
 * errMsg and the login screen stays.
 */
class LoginCallback extends HttpTaskCallback {
    static final String UNIT_TYPE = "2";
    /**
     * Every one of these keys must be in a unit reply. getString throws for a missing key, and the
     * whole login then ends with the reply error message.
     */
    private static final String[] UNIT_FIELDS = {
            "aab004", "aab002", "aab003", "aab019", "aab015", "aab016", "aab018" };

    final LoginActivity activity;
    private final String userName;
    private final String password;

    LoginCallback(LoginActivity activity, String userName, String password) {
        this.activity = activity;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void onSuccess(Object result) {
        activity.progressDialog.dismiss();
        try {
            JSONObject jo = new JSONArray((String) result).getJSONObject(0);
            if (!"1".equals(jo.getString("flag"))) {
                activity.showMessage(jo.getString("errMsg"));
                return;
            }
            boolean remember = activity.rememberCheckBox.isChecked();
            activity.saveRemember(remember);
            activity.saveUserId(remember ? userName : "");
            // optString gives "" for a missing user-type key, so a reply without that key takes
            // the person path.
            if (UNIT_TYPE.equals(jo.optString(BaseActivity.getUserTypeKey()))) {
                Intent intent = new Intent(activity, MainUnitActivity.class);
                for (String field : UNIT_FIELDS) {
                    intent.putExtra(field, jo.getString(field));
                }
                SessionManager.saveLogin(userName, password, "", jo.getString("aab001"));
                activity.startActivity(intent);
                // Finishing the login screen takes it off the back stack, so Back from the unit
                // home screen does not return to it.
                activity.finish();
            } else {
                activity.saveAndEnter(jo, userName, password);
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.showMessage(REPLY_ERROR_MESSAGE);
        }
    }

    @Override
    public void onFailure(Throwable t, String msg) {
        activity.progressDialog.dismiss();
        activity.showMessage(msg);
    }
}
