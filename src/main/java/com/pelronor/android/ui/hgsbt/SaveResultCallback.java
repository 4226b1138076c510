/*
 * Handles the reply to a save request from DataCollectActivity. onSuccess passes the reply text to
 * handleSaveResponse. That method reads the "flag" of the first object in the reply array and
 * shows a short success toast or the reply's errMsg. The progress dialog blocks the screen from
 * onStart until a success or failure callback closes it.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelronor.core.net.HttpTaskCallback;

class SaveResultCallback extends HttpTaskCallback
{
    final DataCollectActivity activity;

    SaveResultCallback(DataCollectActivity activity)
    {
        this.activity = activity;
    }

    public void onStart()
    {
        activity.progressDialog.show();
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.setCanceledOnTouchOutside(false);
    }

    public void onLoading(long count, long current)
    {
    }

    public void onSuccess(Object result)
    {
        // The result is cast to String, so a reply of any other type throws ClassCastException
        // here, outside the try block in handleSaveResponse.
        handleSaveResponse((String)result);
    }

    public void onFailure(Throwable t, String msg)
    {
        activity.progressDialog.dismiss();
        activity.showMessage(msg);
    }

    public void handleSaveResponse(String json)
    {
        // The dialog is closed first, so it closes even if the reply cannot be parsed.
        activity.progressDialog.dismiss();
        try
        {
            JSONObject reply = new JSONArray(json).getJSONObject(0);
            // getString turns a number into its text, so a flag of 1 sent as a string or as an
            // integer counts as success. Any other flag shows errMsg.
            if("1".equals(reply.getString("flag")))
            {
                Toast.makeText(activity, "\u4FDD\u5B58\u6210\u529F", Toast.LENGTH_SHORT).show();
                return;
            } else
            {
                // A missing errMsg throws into the catch, which shows a general message.
                activity.showMessage(reply.getString("errMsg"));
                return;
            }
        }
        catch(Exception exception)
        {
            // Parse errors are logged, and the user is told that the reply could not be read.
            exception.printStackTrace();
            activity.showMessage(REPLY_ERROR_MESSAGE);
        }
    }
}
