package com.pelronor.android.ui.hgsbt;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelronor.core.net.HttpTaskCallback;

/**
 * Fills the payment list from the query response. The body is a JSON array whose first object
 * carries flag, errMsg and result.
 */
class PaymentQueryCallback2 extends HttpTaskCallback
{
    final UnePaymentActivity activity;

    PaymentQueryCallback2(UnePaymentActivity unepaymentactivity)
    {
        activity = unepaymentactivity;
    }

    public void onStart()
    {
        // The dialog cannot be cancelled, so it stays up until onSuccess or onFailure dismisses
        // it.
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
            // Only the string "2" takes the error path. A numeric 2, or any other flag, is read as
            // data, and a missing flag throws into the catch.
            if(!"2".equals(((JSONObject) (obj)).get("flag")))
            {
                // The view is reset to an empty list first. This adapter shares the same list
                // object that the loop fills below.
                List list = new ArrayList();
                activity.adapter = new PaymentListAdapter(activity, activity.getApplicationContext(), list);
                activity.listView.setAdapter(activity.adapter);
                activity.adapter.notifyDataSetChanged();
                if(list.size() == 0)
                    activity.emptyView.setVisibility(View.VISIBLE);
                else
                    activity.emptyView.setVisibility(View.GONE);
                obj = (JSONArray)((JSONObject) (obj)).get("result");
                while(i < ((JSONArray) (obj)).length()) 
                {
                    JSONObject jsonobject = ((JSONArray) (obj)).getJSONObject(i);
                    HashMap hashmap = new HashMap();
                    // getString throws if any of the five columns is missing, so one incomplete
                    // row sends the whole result to the catch.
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
                Toast.makeText(activity, ((JSONObject) (obj)).get("errMsg").toString(), Toast.LENGTH_SHORT).show();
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

    public void onFailure(Throwable throwable, String s)
    {
        activity.progressDialog.dismiss();
        activity.showMessage(s);
    }
}
