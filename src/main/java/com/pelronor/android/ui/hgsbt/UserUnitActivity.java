/*
 * Fills seven text views from the intent's string extras in a single loop in initViews, so no
 * fields hold the views.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;

/**
 * The unit's details tab: shows the unit fields MainUnitActivity hands on.
 */
public class UserUnitActivity extends BaseActivity {
    /**
     * Kept parallel to VIEWS: entry i names the extra shown in view i, so the two arrays must stay
     * the same length and in the same order.
     */
    private static final String[] FIELDS = {
            "aab004", "aab002", "aab003", "aab019", "aab015", "aab016", "aab018" };
    private static final int[] VIEWS = {
            R.id.unit_name, R.id.unit_aab002, R.id.unit_aab003, R.id.unit_aab019,
            R.id.unit_aab015, R.id.unit_aab016, R.id.unit_aab018 };

    @Override
    protected Activity initLayout() {
        setContentView(R.layout.user_unit);
        return this;
    }

    @Override
    protected void initViews() {
        for (int i = 0; i < FIELDS.length; i++) {
            ((TextView) findViewById(VIEWS[i])).setText(getIntent().getStringExtra(FIELDS[i]));
        }
    }

    @Override
    protected void initListeners() {
    }
}
