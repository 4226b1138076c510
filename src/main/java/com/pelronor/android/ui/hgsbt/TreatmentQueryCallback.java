/*
 * Handles the HTTP reply of the pension treatment query and fills PensionTreatmentActivity's list
 * from it. onStart shows the progress dialog, and onSuccess or onFailure dismisses it. onSuccess
 * parses the reply as a JSON array and reads its first object. A flag of "2" toasts errMsg.
 * Otherwise each element of the result array becomes a five-column map for TreatmentAdapter, and
 * emptyLayout is shown when there are no rows.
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
class TreatmentQueryCallback extends HttpTaskCallback {
	final PensionTreatmentActivity activity;

	TreatmentQueryCallback(PensionTreatmentActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.progressDialog.show();
		activity.progressDialog.setCanceledOnTouchOutside(false);
		// The dialog cannot be cancelled, so it blocks the screen until a success or failure
		// callback closes it.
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
			// The flag must equal the string "2", so [{"flag":"2","errMsg":"x"}] toasts x and
			// shows no rows.
			if ("2".equals(jsonObj.get("flag"))) {
				Toast.makeText(activity, jsonObj.get("errMsg").toString(),
						Toast.LENGTH_SHORT).show();
			} else {
				// An empty list is bound first, so a parse error below leaves the list empty with
				// emptyLayout visible.
				List treatmentList = new ArrayList();
				activity.adapter = new TreatmentAdapter(activity,
						 activity.getApplicationContext(), treatmentList);
				activity.treatmentListView.setAdapter(activity.adapter);
				activity.adapter.notifyDataSetChanged();
				if(treatmentList.size() == 0){
					activity.emptyLayout.setVisibility(View.VISIBLE);
				}else{
					activity.emptyLayout.setVisibility(View.GONE);
				}
				
				
				// Every element of result needs all five column keys, since getString throws
				// JSONException on a missing one and the reply is dropped.
				JSONArray json = (JSONArray) jsonObj.get("result");
				for (int i = 0; i < json.length(); i++) {
					JSONObject jo = json.getJSONObject(i);
					Map map = new HashMap();

					String clinicDate = jo.getString("column_1");
					String totalAmount = jo.getString("column_2");

					String yezcje = jo.getString("column_3");

					String zhzfje = jo.getString("column_4");
					
					String stationName = jo.getString("column_5");

					map.put("column_1", clinicDate);
					map.put("column_2", totalAmount);
					map.put("column_3", yezcje);
					map.put("column_4", zhzfje);
					map.put("column_5", stationName);
					treatmentList.add(map);
				}
				// The filled list replaces the empty adapter; zero rows keep emptyLayout visible,
				// and any rows hide it.
				activity.adapter = new TreatmentAdapter(activity,
						 activity.getApplicationContext(), treatmentList);
				activity.treatmentListView.setAdapter(activity.adapter);
				activity.adapter.notifyDataSetChanged();
				if(treatmentList.size() == 0){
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
		activity.progressDialog.dismiss();

		// Unlike the other failure paths, which call showMessage, this one shows the message as a
		// short toast.
		Toast.makeText(
				activity, 
				msg, 
				Toast.LENGTH_SHORT).show();
	}

}
