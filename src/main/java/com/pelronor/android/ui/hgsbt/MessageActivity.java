/*
 * Refills the list from the stored messages every time the screen resumes, so messages saved while
 * it was hidden show up on return. MessageItemClickListener uses the messages field to find the
 * tapped row, then calls loadMessages again.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.ui.comm.db.Message;
import com.pelronor.core.db.sql.QueryCondition;
import com.pelronor.core.exception.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * The Messages tab: the stored push messages, newest first. Tapping one marks it read.
 */
public class MessageActivity extends BaseActivity {
    ListView listView = null;
    private LinearLayout emptyView = null;
    /**
     * Starts as an empty list so the adapter and the empty check always have a list, even when the
     * first query throws.
     */
    List<Message> messages = new ArrayList<Message>();

    @Override
    protected Activity initLayout() {
        setContentView(R.layout.message);
        return this;
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.message_list);
        emptyView = (LinearLayout) findViewById(R.id.message_empty);
    }

    @Override
    protected void initListeners() {
        listView.setOnItemClickListener(new MessageItemClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadMessages();
    }

    final void loadMessages() {
        try {
            messages = DatabaseHolder.db.findAll(Message.class,
                    new QueryCondition().orderBy("id DESC"));
        } catch (DbException e) {
            e.printStackTrace();
        }
        listView.setAdapter(new MessageAdapter(this, messages));
        // The empty placeholder is visible only when there are no messages to list.
        emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
