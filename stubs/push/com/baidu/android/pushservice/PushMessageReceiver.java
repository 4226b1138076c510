/*
 * Stand-in for the push SDK's receiver base (no registry serves the SDK). A push message arrives
 * as a broadcast of PushManager.ACTION_MESSAGE with the extras "title" and "content", and is
 * handed to onMessage.
 */
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (PushManager.ACTION_MESSAGE.equals(intent.getAction())) {
            onMessage(context, intent.getStringExtra("title"), intent.getStringExtra("content"));
        }
    }

    public abstract void onMessage(Context context, String title, String content);
}
