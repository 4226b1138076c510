/*
 * On a tap it sets the message's isRead to "0", writes the message back and reloads the list so
 * the mark goes away. It then broadcasts PushReceiver's refresh action.
 */
package com.pelronor.android.ui.hgsbt;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelronor.android.ui.comm.db.Message;
import com.pelronor.core.exception.DbException;

/**
 * Marks the tapped message read and tells the home screen to refresh its unread mark.
 */
class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final MessageActivity activity;

    MessageItemClickListener(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes activity.messages, the same list the current adapter was built from.
        Message message = activity.messages.get(position);
        message.isRead = "0";
        try {
            DatabaseHolder.db.update(message);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // A failed write is only logged; the list is still reloaded and the broadcast still sent.
        activity.loadMessages();
        activity.sendBroadcast(new Intent(PushReceiver.REFRESH_ACTION));
    }
}
