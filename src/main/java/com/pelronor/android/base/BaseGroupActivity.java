/*
 * Gives screens that host tab activities the same start-up order as BaseActivity, plus a short
 * toast helper.
 */
package com.pelronor.android.base;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Base of the two tab hosts: onCreate runs initLayout, initViews and initListeners in that order.
 * The context is static so that static helpers of a host can read it.
 */
public abstract class BaseGroupActivity extends ActivityGroup {
    /**
     * One field for all hosts: if two hosts are created, the second one's initLayout result
     * replaces the first one's.
     */
    protected static Context context;

    protected abstract Activity initLayout();

    protected abstract void initViews();

    protected abstract void initListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews so the static helpers can already use it during set-up.
        context = initLayout();
        initViews();
        initListeners();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
