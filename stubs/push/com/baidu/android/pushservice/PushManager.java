/*
 * Stand-in for the push SDK's PushManager, which no registry serves. There is no push account or
 * push server here: startWork and setNotificationBuilder only keep what the app hands them, and a
 * message reaches the app as a broadcast of ACTION_MESSAGE to a PushMessageReceiver.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.SparseArray;

public class PushManager {
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";

    private static String apiKey;
    private static final SparseArray<CustomPushNotificationBuilder> builders =
            new SparseArray<CustomPushNotificationBuilder>();

    public static void startWork(Context context, int loginType, String key) {
        apiKey = key;
    }

    public static void setNotificationBuilder(Context context, int id,
            CustomPushNotificationBuilder builder) {
        builders.put(id, builder);
    }
}
