/*
 * Saves each incoming push message with its receive time and isRead "1", then broadcasts
 * REFRESH_ACTION so registered screens can redraw.
 */
package com.pelronor.android.ui.hgsbt;

import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.pelronor.android.ui.comm.db.Message;
import com.pelronor.android.util.DateUtils;
import com.pelronor.core.exception.DbException;

import java.util.Date;

/**
 * Stores each push message as unread and tells the open screens to refresh.
 */
public class PushReceiver extends PushMessageReceiver {
    /**
     * MessageItemClickListener broadcasts this same action string after a message is read.
     */
    static final String REFRESH_ACTION = "com.hgsbt.msg.refresh";

    @Override
    public void onMessage(Context context, String title, String content) {
        Message message = new Message();
        message.title = title;
        message.content = content;
        message.receiveTime = DateUtils.format(new Date(), "yyyy-MM-dd HH:mm");
        message.isRead = "1";
        try {
            DatabaseHolder.db.save(message);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // The broadcast goes out even when the save has failed.
        context.sendBroadcast(new Intent(REFRESH_ACTION));
    }
}
