/*
 * A settings screen with two tappable rows: initViews finds them and initListeners gives each its
 * own SystemSettingNavigationListener bound to this activity, which decides where a tap leads.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.view.View;

import com.pelronor.android.base.BaseActivity;

/**
 * The person's settings tab: feedback and logging in again. Each item's layout tag is its index
 * into targetActivities.
 */
public class SystemSettingActivity extends BaseActivity {
    private View feedbackItem;
    private View reloginItem;

    /**
     * Package-private, so other classes in this package, such as the navigation listener given
     * this activity, can read the target classes.
     */
    Class[] targetActivities = { MeaningActivity.class, LoginActivity.class };

    @Override
    protected Activity initLayout() {
        setContentView(R.layout.system_setting);
        return this;
    }

    @Override
    protected void initViews() {
        this.feedbackItem = findViewById(R.id.system_setting_feedback);
        this.reloginItem = findViewById(R.id.system_setting_relogin);
    }

    @Override
    protected void initListeners() {
        this.feedbackItem.setOnClickListener(new SystemSettingNavigationListener(this));
        this.reloginItem.setOnClickListener(new SystemSettingNavigationListener(this));
    }
}
