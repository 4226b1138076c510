/*
 * Binds each message of the given list to a message_item row, in the list's own order. getItemId
 * reports the message's id rather than its position.
 */
package com.pelronor.android.ui.hgsbt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelronor.android.ui.comm.db.Message;

import java.util.List;

/**
 * One row a message: its title, text and time, with a mark while it is unread.
 */
class MessageAdapter extends BaseAdapter {
    private final Context context;
    private final List<Message> items;

    MessageAdapter(Context context, List<Message> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused as it is. Every field, the unread mark included, is set again
        // below, so nothing from the previous message stays on it.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.message_item, parent, false);
        }
        Message message = items.get(position);
        ((TextView) view.findViewById(R.id.message_title)).setText(message.title);
        ((TextView) view.findViewById(R.id.message_content)).setText(message.content);
        ((TextView) view.findViewById(R.id.message_time)).setText(message.receiveTime);
        // isRead "1" is what PushReceiver saves for a new message, and "0" is set after a tap, so
        // the mark shows only on untapped messages. INVISIBLE keeps the mark's space so rows stay
        // aligned.
        view.findViewById(R.id.message_unread).setVisibility(
                "1".equals(message.isRead) ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
