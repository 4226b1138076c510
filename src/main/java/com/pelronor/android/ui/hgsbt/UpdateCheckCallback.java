package com.pelronor.android.ui.hgsbt;

import com.pelronor.android.ui.UpdateDialog;

import com.pelronor.core.net.HttpTaskCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the update-check response and starts the update dialog when the server reports a newer
 * version than the installed one.
 */
class UpdateCheckCallback extends HttpTaskCallback {

	final MainActivity activity;

	UpdateCheckCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onLoading(long recieved, long total) {

	}

	@Override
	public void onSuccess(Object result) {
		checkUpdate((String) result);
	}

	public void checkUpdate(String json) {
		try {
			// Only the first element of the response array is read; a parse error or missing key
			// is printed and nothing is shown.
			JSONArray ja = new JSONArray(json);
			JSONObject jo = ja.getJSONObject(0);
			if ("1".equals(jo.getString("flag"))) {
				String newVer = jo.getString("prm_version");
				String oldVer = MainActivity.getVersionName();
				// a version without a dot is compared as "<major>.0"
				if (newVer.indexOf(".") < 0)
					newVer += ".0";
				String force = jo.getString("prm_qzsj");
				String path = jo.getString("prm_path");
				String urlHead = jo.getString("prm_himt");
				// Both versions are compared part by part as numbers, e.g. installed "2.9" against
				// server "2.10" gives 9 < 10, so the dialog starts.
				if (isNewer(oldVer, newVer)) {
					// The update is treated as forced only when prm_qzsj is exactly "1".
					UpdateDialog updateDialog = new UpdateDialog(activity, urlHead, path,
							"1".equals(force));
					updateDialog.start(new UpdateDownloadListener(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Whether the dot-separated version newVer is above oldVer; a missing part counts as 0. */
	static boolean isNewer(String oldVer, String newVer) {
		String[] oldParts = oldVer.split("\\.");
		String[] newParts = newVer.split("\\.");
		for (int i = 0; i < Math.max(oldParts.length, newParts.length); i++) {
			int oldPart = i < oldParts.length ? Integer.parseInt(oldParts[i]) : 0;
			int newPart = i < newParts.length ? Integer.parseInt(newParts[i]) : 0;
			if (oldPart != newPart) {
				return oldPart < newPart;
			}
		}
		return false;
	}

	@Override
	public void onFailure(Throwable t, String msg) {
		activity.showMessage(msg);
	}
}
