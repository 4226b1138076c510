/*
 * The click listener shared by IcollectionActivity's rows.
 */
package com.pelronor.android.ui.hgsbt;

import android.content.Intent;
import android.view.View;

/**
 * Opens the form whose index is the clicked row's Integer tag.
 */
class IcollectionItemClickListener implements View.OnClickListener {
    final IcollectionActivity activity;

    IcollectionItemClickListener(IcollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A view with no tag would give null here, and the array index below would then throw.
        Integer i = (Integer) v.getTag();
        Intent it = new Intent();
        it.setClass(activity, activity.targetActivities[i]);
        activity.startActivity(it);
    }
}
