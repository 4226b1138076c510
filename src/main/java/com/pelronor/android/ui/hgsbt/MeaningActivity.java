/*
 * Shows a text box and a submit button; the button's FeedbackSubmitClickListener leads to
 * submitFeedback. submitFeedback posts the text and the session's aac001 under the submitFeedback
 * method. The progress dialog is built once in onCreate and is shared with FeedbackCallback
 * through the activity.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.net.HttpClient;
import com.pelronor.android.ui.hgsbt.codes.SessionManager;
import com.pelronor.core.net.http.RequestParams;

/**
 * The feedback tab: the person types a question or suggestion and submits it after confirming.
 */
public class MeaningActivity extends BaseActivity {
    /**
     * feedbackInput and progressDialog have package access, unlike submitButton, so helper classes
     * in this package can reach them.
     */
    EditText feedbackInput;
    Dialog progressDialog;
    private Button submitButton;

    @Override
    protected Activity initLayout() {
        setContentView(R.layout.meaning);
        return this;
    }

    @Override
    protected void initViews() {
        this.feedbackInput = (EditText) findViewById(R.id.meaning_input);
        this.submitButton = (Button) findViewById(R.id.meaning_submit);
    }

    @Override
    protected void initListeners() {
        this.submitButton.setOnClickListener(new FeedbackSubmitClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here but shown by FeedbackCallback when the request starts.
        progressDialog = createProgressDialog("正在提交,请稍候...", R.color.col_black);
    }

    /**
     * Sends the feedback text with the logged-in person's id; FeedbackCallback shows the outcome.
     */
    void submitFeedback(String content) {
        RequestParams params = new RequestParams();
        // aac001 is read from SessionManager when the request is built, so it belongs to whoever
        // is logged in at submit time.
        params.put("aac001", SessionManager.getPersonId());
        params.put("content", content);
        HttpClient.getInstance(context).request("submitFeedback", params, new FeedbackCallback(this));
    }
}
