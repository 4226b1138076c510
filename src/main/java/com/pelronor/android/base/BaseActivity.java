/*
 * Gives every screen one start-up order and shared helpers. onCreate stores whatever initLayout
 * returns as context, so a subclass must set its content view there before initViews looks up
 * views and initListeners wires them. The progress helpers build a plain Dialog on the tab host's
 * window when there is one. The show variants hand the dialog back so the caller can dismiss it.
 * setTitleBar fills the bar layout installed through the custom title feature, and userTypeKey is
 * one static value shared by all screens of the process.
 */
package com.pelronor.android.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pelronor.android.ui.hgsbt.R;

/**
 * Base of every screen: onCreate runs initLayout, initViews and initListeners in that order, and
 * the screens share the message, progress dialog and title bar helpers below.
 */
public abstract class BaseActivity extends Activity {
    /** The name of the login reply's field that tells a person's account from a unit's. */
    private static String userTypeKey;

    /**
     * Holds what initLayout returned; it is null until onCreate has run.
     */
    protected Context context;

    protected abstract Activity initLayout();

    protected abstract void initViews();

    protected abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned first so that initViews and initListeners, and anything they start, can already
        // use context.
        context = initLayout();
        initViews();
        initListeners();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds, without showing it, a dialog with a spinner and the message in the given colour.
     */
    public Dialog createProgressDialog(String message, int colorRes) {
        // A tab's activity has no window of its own to show a dialog on: its host's is used.
        Dialog dialog = new Dialog(getParent() != null ? getParent() : this);
        // Must be requested before setContentView, which is why it comes right after the dialog is
        // constructed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(this);
        // Padding is in raw pixels, so it looks smaller on denser screens.
        box.setPadding(24, 24, 24, 24);
        box.addView(new ProgressBar(this));
        TextView text = new TextView(this);
        text.setText(message);
        // colorRes must name a colour resource; the text is drawn on the white background set on
        // the next line.
        text.setTextColor(getResources().getColor(colorRes));
        text.setBackgroundColor(getResources().getColor(R.color.col_white));
        box.addView(text);
        dialog.setContentView(box);
        return dialog;
    }

    /**
     * Returns the shown dialog so the caller owns dismissing it.
     */
    public Dialog showProgressDialog(String message, int colorRes) {
        Dialog dialog = createProgressDialog(message, colorRes);
        dialog.show();
        return dialog;
    }

    public Dialog createLoadingDialog() {
        // The fixed loading text, drawn in black.
        return createProgressDialog("正在加载数据,请稍候...", R.color.col_black);
    }

    public Dialog showLoadingDialog() {
        Dialog dialog = createLoadingDialog();
        dialog.show();
        return dialog;
    }

    /**
     * Fills the custom title that the screen requested; an image id of 0 or a text of "" leaves
     * that part empty. The left button closes the screen.
     */
    protected void setTitleBar(int leftImage, String leftText, int titleImage, String titleText,
            int rightImage, String rightText) {
        // Only takes effect in a screen that requested FEATURE_CUSTOM_TITLE before its
        // setContentView, as DataCollectActivity does; the ids below are looked up in the bar this
        // installs.
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title_bar);
        Button left = (Button) findViewById(R.id.title_left);
        fillTitleButton(left, leftImage, leftText);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever image or text the left button shows, a click always closes the current
                // screen.
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.title_text);
        title.setText(titleText);
        // Puts titleImage to the left of the text; 0 means no drawable.
        title.setCompoundDrawablesWithIntrinsicBounds(titleImage, 0, 0, 0);
        // The right button gets no click listener here.
        fillTitleButton((Button) findViewById(R.id.title_right), rightImage, rightText);
    }

    private void fillTitleButton(Button button, int image, String text) {
        // Hidden only when it has neither image nor text; INVISIBLE keeps its space in the bar.
        if (image == 0 && "".equals(text)) {
            button.setVisibility(View.INVISIBLE);
            return;
        }
        if (image != 0) {
            // The image replaces the button's background rather than being drawn beside the text.
            button.setBackgroundResource(image);
        }
        if (!"".equals(text)) {
            button.setText(text);
        }
    }

    protected void initUserType(String key) {
        // Static, so the value set by one screen is what getUserTypeKey returns to every screen
        // until it is set again.
        userTypeKey = key;
    }

    public static String getUserTypeKey() {
        return userTypeKey;
    }
}
