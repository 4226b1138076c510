/*
 * Handles the HTTP reply of the pension payment query and fills PensionPaymentActivity's list from
 * it. onStart shows the progress dialog, and onSuccess or onFailure dismisses it. onSuccess parses
 * the reply as a JSON array and reads its first object. A flag of "2" shows errMsg. Otherwise each
 * element of the result array becomes a five-column map for PaymentAdapter, with emptyLayout shown
 * when there are no rows.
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

//查询结果请求回调
class PaymentQueryCallback extends HttpTaskCallback {
	final PensionPaymentActivity activity;

	PaymentQueryCallback(PensionPaymentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.progressDialog.show();
		activity.progressDialog.setCanceledOnTouchOutside(false);
		// Neither touch nor back cancels the dialog; only the success or failure callbacks close
		// it.
		activity.progressDialog.setCancelable(false);
	}

	@Override
	public void onLoading(long count, long current) {

	}

	@Override
	public void onSuccess(Object t) {
		activity.progressDialog.dismiss();

		JSONArray jsonList;
		try {
			// The reply must be a String holding a non-empty JSON array; any other type or an
			// empty array throws into the catch below.
			jsonList = new JSONArray((String) t);
			JSONObject jsonObj = jsonList.getJSONObject(0);
			// Only the string "2" matches, so [{"flag":"2","errMsg":"x"}] toasts x and leaves the
			// list untouched.
			if ("2".equals(jsonObj.get("flag"))) {
				Toast.makeText(activity, jsonObj.get("errMsg").toString(),
						Toast.LENGTH_SHORT).show();
			} else {
				// The list view is bound to an empty list first, so a parse error below leaves an
				// empty list with emptyLayout shown.
				List paymentList = new ArrayList();
				activity.adapter = new PaymentAdapter(activity,
						 activity.getApplicationContext(), paymentList);
				activity.paymentListView.setAdapter(activity.adapter);
				activity.adapter.notifyDataSetChanged();
				if(paymentList.size() == 0){
					activity.emptyLayout.setVisibility(View.VISIBLE);
				}else{
					activity.emptyLayout.setVisibility(View.GONE);
				}
				
				
				// Each element of result needs all five column keys, since getString throws
				// JSONException on a missing one and the reply is dropped.
				JSONArray json = (JSONArray) jsonObj.get("result");
				for (int i = 0; i < json.length(); i++) {
					JSONObject jo = json.getJSONObject(i);
					Map map = new HashMap();

					String acctNo = jo.getString("column_1");
					String miFlag = jo.getString("column_2");

					String amountMonth = jo.getString("column_3");

					String amountAll = jo.getString("column_4");
					
					String stationName = jo.getString("column_5");

					map.put("column_1", acctNo);
					map.put("column_2", miFlag);
					map.put("column_3", amountMonth);
					map.put("column_4", amountAll);
					map.put("column_5", stationName);
					paymentList.add(map);
				}
				// The filled list replaces the empty adapter; zero rows keep emptyLayout visible,
				// and any rows hide it.
				activity.adapter = new PaymentAdapter(activity,
						 activity.getApplicationContext(), paymentList);
				activity.paymentListView.setAdapter(activity.adapter);
				activity.adapter.notifyDataSetChanged();
				if(paymentList.size() == 0){
					activity.emptyLayout.setVisibility(View.VISIBLE);
				}else{
					activity.emptyLayout.setVisibility(View.GONE);
				}
				
			}

		} catch (Exception e) {
			// Errors are logged, and the user is told that the reply could not be read.
			e.printStackTrace();
			activity.showMessage(REPLY_ERROR_MESSAGE);
		}
	}

	@Override
	public void onFailure(Throwable t, String msg) {
		// The dialog is closed before the failure message is shown.
		activity.progressDialog.dismiss();

		activity.showMessage(msg);
	}

}
