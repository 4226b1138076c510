/*
 * Starts, from the tools activity, the class in targetActivities that the tapped row's tag points
 * to.
 */
package com.pelronor.android.ui.hgsbt;

import android.content.Intent;
import android.view.View;

/**
 * Opens the calculator whose index is the clicked row's Integer tag.
 */
class InsToolsItemClickListener implements View.OnClickListener {
    final InsToolsActivity activity;

    InsToolsItemClickListener(InsToolsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer inside targetActivities' bounds, because both the cast and
        // the index depend on it.
        Integer i = (Integer) v.getTag();
        Intent it = new Intent();
        it.setClass(activity, activity.targetActivities[i]);
        activity.startActivity(it);
    }
}
