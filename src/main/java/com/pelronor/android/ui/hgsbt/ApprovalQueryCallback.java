/*
 * Handles the reply to an approval query and turns its "result" array into the list rows. The
 * progress dialog stays up while the request runs and closes on every outcome. On success, the
 * activity's adapter, list view and empty view are replaced or updated. The reply is a JSON array
 * whose first object carries "result" and, on some replies, "errMsg".
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelronor.core.net.HttpTaskCallback;

/**
 * Unlike the payment and treatment callbacks, this one reads no flag. Every response is read as
 * result rows, and a reply without them shows its errMsg.
 */
class ApprovalQueryCallback extends HttpTaskCallback
{
    final UnitApprovalInfoActivity activity;

    ApprovalQueryCallback(UnitApprovalInfoActivity activity)
    {
        this.activity = activity;
    }

    public void onStart()
    {
        // The dialog cannot be cancelled by the back key or by touching outside it, so it stays
        // until a callback dismisses it.
        activity.progressDialog.show();
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.setCancelable(false);
    }

    public void onLoading(long count, long current)
    {
    }

    public void onSuccess(Object result)
    {
        int i = 0;
        JSONObject reply = null;
        JSONArray rows = null;
        // The dialog is closed before parsing, so it also closes when parsing throws.
        activity.progressDialog.dismiss();
        try
        {
            reply = new JSONArray((String)result).getJSONObject(0);
            List list = new ArrayList();
            // An empty adapter goes in first, which clears the previous rows and shows the empty
            // view. If parsing then throws, the list stays empty.
            activity.adapter = new ApprovalListAdapter(activity, activity.getApplicationContext(), list);
            activity.listView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
            if(list.size() == 0)
                activity.emptyView.setVisibility(View.VISIBLE);
            else
                activity.emptyView.setVisibility(View.GONE);
            // A missing "result" throws JSONException, and a value that is not an array throws
            // ClassCastException. Either way rows is still null, so the catch shows the reply's
            // errMsg.
            rows = (JSONArray)reply.get("result");
            while(i < rows.length()) 
            {
                JSONObject row = rows.getJSONObject(i);
                HashMap item = new HashMap();
                // getString throws if a row lacks any of the five keys. By then rows is set, so
                // the user sees the general message. For example, a result of
                // [{"column_1":"a",…,"column_5":"e"}] yields one map and one list row.
                String column1 = row.getString("column_1");
                String column2 = row.getString("column_2");
                String column3 = row.getString("column_3");
                String column4 = row.getString("column_4");
                String column5 = row.getString("column_5");
                
                item.put("column_1", column1);
                item.put("column_2", column2);
                item.put("column_3", column3);
                item.put("column_4", column4);
                item.put("column_5", column5);
                list.add(item);
                i++;
            }
            // A second adapter over the filled list replaces the empty one. The empty view is then
            // shown only if the array had no rows.
            activity.adapter = new ApprovalListAdapter(activity, activity.getApplicationContext(), list);
            activity.listView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
            if(list.size() == 0)
            {
                activity.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            activity.emptyView.setVisibility(View.GONE);
            return;
        }
        catch(Exception exception)
        {
            // Parse errors are logged. The user sees the reply's errMsg when the reply was read
            // but its rows were not and it has one, else a general message.
            exception.printStackTrace();
            activity.showMessage(reply != null && rows == null
                    ? reply.optString("errMsg", REPLY_ERROR_MESSAGE) : REPLY_ERROR_MESSAGE);
        }
    }

    public void onFailure(Throwable t, String msg)
    {
        activity.progressDialog.dismiss();
        activity.showMessage(msg);
    }
}
