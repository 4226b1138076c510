/*
 * Loads the confirm_dialog layout and is on screen as soon as the constructor returns, so the
 * title, message and button setters change a dialog that is already showing. A button becomes
 * visible only once a setter fills it. Clicking a button does not close the dialog unless its
 * listener calls dismiss, which is what UpdateDialog does.
 */
package com.pelronor.android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.pelronor.android.ui.hgsbt.R;

/**
 * A question with two buttons. It shows itself when constructed; each button runs the listener
 * given with its text.
 */
public class ConfirmDialog extends Dialog {

    public ConfirmDialog(Activity activity) {
        // A tab's activity has no window of its own to show a dialog on: its host's is used.
        super(activity.getParent() != null ? activity.getParent() : activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.confirm_dialog);
        // Shown here, before any setter has run.
        show();
    }

    public ConfirmDialog(Activity activity, float horizontalMargin, float verticalMargin) {
        this(activity);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Window margins are fractions of the screen size; for example, 0.1f means a tenth.
        attributes.horizontalMargin = horizontalMargin;
        attributes.verticalMargin = verticalMargin;
        // Applied after show, so the dialog moves while it is already visible.
        getWindow().setAttributes(attributes);
    }

    public void setTitleText(String title) {
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
    }

    public void setMessageText(String message) {
        ((TextView) findViewById(R.id.dialog_message)).setText(message);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        setButton(R.id.dialog_positive, text, listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        setButton(R.id.dialog_negative, text, listener);
    }

    private void setButton(int id, String text, View.OnClickListener listener) {
        Button button = (Button) findViewById(id);
        button.setText(text);
        button.setOnClickListener(listener);
        // A button that is never set keeps whatever visibility the layout gives it.
        button.setVisibility(View.VISIBLE);
    }
}
