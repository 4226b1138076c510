/*
 * Broadcast receiver that ignores the intent's contents and asks MainActivity to refresh its
 * message tips on each broadcast it gets.
 */
package com.pelronor.android.ui.hgsbt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver {

	final MainActivity activity;

	RefreshReceiver(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.refreshMessageTips();
	}
}
