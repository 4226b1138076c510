/*
 * A tab screen whose rows are tagged with their index in initListeners. The
 * IcollectionItemClickListener on each row uses that tag to pick the screen to open from
 * targetActivities.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.view.View;

import com.pelronor.android.base.BaseActivity;

/**
 * The person's information collection tab: two rows, each opening one form.
 */
public class IcollectionActivity extends BaseActivity {
    /**
     * Filled in initViews; a new row needs a view here and its screen at the same position in
     * targetActivities.
     */
    private View[] collectItems = null;

    /**
     * Same order as collectItems, whose tags are their array positions.
     */
    Class[] targetActivities = new Class[]{
            DataCollectActivity.class,
            RuralLaborSurveyActivity.class
    };

    @Override
    protected Activity initLayout() {
        setContentView(R.layout.icollection);
        return this;
    }

    @Override
    protected void initViews() {
        this.collectItems = new View[]{
                findViewById(R.id.icollection_data_collect),
                findViewById(R.id.icollection_rural_labor)
        };
    }

    @Override
    protected void initListeners() {
        // Each row is tagged with its position so one listener class can tell rows apart.
        int index = 0;
        for (View collectItem : this.collectItems) {
            // The int is boxed to an Integer, which the listener casts back.
            collectItem.setTag(index);
            collectItem.setOnClickListener(new IcollectionItemClickListener(this));
            index++;
        }
    }
}
