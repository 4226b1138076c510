/*
 * A tab screen whose rows are tagged with their index in initListeners. Each row gets its own
 * InsToolsItemClickListener holding this activity, and targetActivities lists the calculator
 * screens in row order.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.view.View;

import com.pelronor.android.base.BaseActivity;

/**
 * The person's tools tab: three rows, each opening one calculator.
 */
public class InsToolsActivity extends BaseActivity {
    /**
     * Filled in initViews; a new row needs a view here and its screen at the same position in
     * targetActivities.
     */
    private View[] toolItems = null;

    /**
     * Same order as toolItems, whose tags are their array positions.
     */
    Class[] targetActivities = new Class[]{
            PensionCaculatorActivity.class,
            RetirePensionCaculateActivity.class,
            UnemployCaculatorActivity.class
    };

    @Override
    protected Activity initLayout() {
        setContentView(R.layout.ins_tools);
        return this;
    }

    @Override
    protected void initViews() {
        this.toolItems = new View[]{
                findViewById(R.id.ins_tools_pension),
                findViewById(R.id.ins_tools_retire),
                findViewById(R.id.ins_tools_unemploy)
        };
    }

    @Override
    protected void initListeners() {
        // Each row is tagged with its position so one listener class can tell rows apart.
        int index = 0;
        for (View toolItem : this.toolItems) {
            // The int is boxed to an Integer so a listener can read it back from the view.
            toolItem.setTag(index);
            toolItem.setOnClickListener(new InsToolsItemClickListener(this));
            index++;
        }
    }
}
