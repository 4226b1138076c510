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

    ApprovalQueryCallback(UnitApprovalInfoActivity unitapprovalinfoactivity)
    {
        activity = unitapprovalinfoactivity;
    }

    public void onStart()
    {
        activity.progressDialog.show();
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.setCancelable(false);
    }

    public void onLoading(long l, long l1)
    {
    }

    public void onSuccess(Object obj)
    {
        int i = 0;
        // The dialog is dismissed before parsing, so a parse failure below cannot leave it
        // showing.
        activity.progressDialog.dismiss();
        try
        {
            obj = (new JSONArray((String)obj)).getJSONObject(0);
            // The view is reset to an empty list first. This adapter shares the same list object
            // that the loop fills below.
            List list = new ArrayList();
            activity.adapter = new ApprovalListAdapter(activity, activity.getApplicationContext(), list);
            activity.listView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
            if(list.size() == 0)
                activity.emptyView.setVisibility(View.VISIBLE);
            else
                activity.emptyView.setVisibility(View.GONE);
            // A missing result key throws into the catch, leaving the empty list shown.
            obj = (JSONArray)((JSONObject) (obj)).get("result");
            while(i < ((JSONArray) (obj)).length()) 
            {
                JSONObject jsonobject = ((JSONArray) (obj)).getJSONObject(i);
                HashMap hashmap = new HashMap();
                // getString throws if any of the five columns is missing, so one incomplete row
                // ends parsing.
                String s = jsonobject.getString("column_1");
                String s1 = jsonobject.getString("column_2");
                String s2 = jsonobject.getString("column_3");
                String s3 = jsonobject.getString("column_4");
                String s4 = jsonobject.getString("column_5");
                
                hashmap.put("column_1", s);
                hashmap.put("column_2", s1);
                hashmap.put("column_3", s2);
                hashmap.put("column_4", s3);
                hashmap.put("column_5", s4);
                list.add(hashmap);
                i++;
            }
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
            // Parse errors are logged. The user sees the reply's errMsg when it has one, else a
            // general message.
            exception.printStackTrace();
            activity.showMessage(obj instanceof JSONObject
                    ? ((JSONObject) obj).optString("errMsg", REPLY_ERROR_MESSAGE) : REPLY_ERROR_MESSAGE);
        }
    }

    public void onFailure(Throwable throwable, String s)
    {
        activity.progressDialog.dismiss();
        activity.showMessage(s);
    }
}
