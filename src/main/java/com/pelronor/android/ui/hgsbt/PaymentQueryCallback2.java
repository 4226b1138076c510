/*
 * Handles the reply to a payment query. The progress dialog blocks the screen while the request
 * runs and closes first on success or failure. The first object of the reply array carries "flag",
 * plus either "result" rows or "errMsg". When the rows are read, the activity's adapter, list view
 * and empty view are replaced with that data.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelronor.core.net.HttpTaskCallback;

class PaymentQueryCallback2 extends HttpTaskCallback
{
    final UnePaymentActivity activity;

    PaymentQueryCallback2(UnePaymentActivity activity)
    {
        this.activity = activity;
    }

    public void onStart()
    {
        // With cancel and outside-touch dismissal turned off, only the callbacks below can close
        // this dialog.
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
        // The dialog is dismissed before parsing, so it also closes when the reply cannot be read.
        activity.progressDialog.dismiss();
        try
        {
            JSONObject reply = new JSONArray((String)result).getJSONObject(0);
            // get returns the raw JSON value, so only the string "2" takes the error branch. A
            // numeric 2 or any other flag is read as rows, and a missing flag throws into the
            // catch.
            if(!"2".equals(reply.get("flag")))
            {
                List list = new ArrayList();
                // Showing an empty adapter first clears the old rows and shows the empty view. If
                // parsing then throws, the list stays empty.
                activity.adapter = new PaymentListAdapter(activity, activity.getApplicationContext(), list);
                activity.listView.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
                if(list.size() == 0)
                    activity.emptyView.setVisibility(View.VISIBLE);
                else
                    activity.emptyView.setVisibility(View.GONE);
                // A missing "result", or one that is not an array, throws into the catch.
                JSONArray rows = (JSONArray)reply.get("result");
                while(i < rows.length()) 
                {
                    JSONObject row = rows.getJSONObject(i);
                    HashMap item = new HashMap();
                    // getString throws if a row lacks one of the five keys. For example, a result
                    // holding one object with all five keys gives one list row.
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
                // The filled list gets its own adapter in place of the empty one. With zero rows
                // the empty view stays visible.
                activity.adapter = new PaymentListAdapter(activity, activity.getApplicationContext(), list);
                activity.listView.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
                if(list.size() == 0)
                {
                    activity.emptyView.setVisibility(View.VISIBLE);
                    return;
                }
                activity.emptyView.setVisibility(View.GONE);
                return;
            } else
            {
                // A missing errMsg throws into the catch, which then shows the general message.
                Toast.makeText(activity, reply.get("errMsg").toString(), Toast.LENGTH_SHORT).show();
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

    public void onFailure(Throwable t, String msg)
    {
        activity.progressDialog.dismiss();
        activity.showMessage(msg);
    }
}
