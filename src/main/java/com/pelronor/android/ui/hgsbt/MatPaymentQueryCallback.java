/*
 * Handles the reply to a payment query for MatPaymentActivity. A modal progress dialog covers the
 * request. On success, a flag of "2" in the first JSON object shows errMsg as a toast. Any other
 * flag turns the result array into five-column maps that replace the list adapter and set the
 * empty view.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.pelronor.core.net.HttpTaskCallback;

class MatPaymentQueryCallback extends HttpTaskCallback {

	final MatPaymentActivity activity;

	MatPaymentQueryCallback(MatPaymentActivity matPaymentActivity) {
		this.activity = matPaymentActivity;
	}

	@Override
	public void onStart() {
		activity.progressDialog.show();
		// With outside-touch and cancel both off, only onSuccess or onFailure closes the dialog.
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.setCancelable(false);
	}

	@Override
	public void onLoading(long recieved, long total) {
		// 不调用父类的进度条方法
	}

	@Override
	public void onSuccess(Object result) {
		activity.progressDialog.dismiss();
		try {
			JSONArray ja = new JSONArray((String) result);
			JSONObject jo = ja.getJSONObject(0);
			// jo.get returns the raw value, so only the string "2" matches here; a numeric 2 in
			// the JSON would not.
			if ("2".equals(jo.get("flag"))) {
				Toast.makeText(activity, jo.get("errMsg").toString(),Toast.LENGTH_SHORT).show();
				return;
			}
			// An empty adapter is set first. The old rows are gone and the empty view shows, even
			// if the parsing below throws.
			List<Map<String, String>> data = new ArrayList<Map<String, String>>();
			activity.adapter = new MatPaymentAdapter(activity,
					activity.getApplicationContext(), data);
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
			if (data.size() == 0) {
				activity.emptyView.setVisibility(View.VISIBLE);
			} else {
				activity.emptyView.setVisibility(View.GONE);
			}
			// The cast needs result to be a JSON array. Each element must carry column_1 to
			// column_5, or getString throws and the catch shows REPLY_ERROR_MESSAGE.
			JSONArray array = (JSONArray) jo.get("result");
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				Map<String, String> item = new HashMap<String, String>();
				String column_1 = obj.getString("column_1");
				String column_2 = obj.getString("column_2");
				String column_3 = obj.getString("column_3");
				String column_4 = obj.getString("column_4");
				String column_5 = obj.getString("column_5");
				item.put("column_1", column_1);
				item.put("column_2", column_2);
				item.put("column_3", column_3);
				item.put("column_4", column_4);
				item.put("column_5", column_5);
				data.add(item);
			}
			// A new adapter over the filled list replaces the empty one. The empty view stays
			// visible only when result had no elements.
			activity.adapter = new MatPaymentAdapter(activity,
					activity.getApplicationContext(), data);
			activity.listView.setAdapter(activity.adapter);
			activity.adapter.notifyDataSetChanged();
			if (data.size() == 0) {
				activity.emptyView.setVisibility(View.VISIBLE);
			} else {
				activity.emptyView.setVisibility(View.GONE);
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
