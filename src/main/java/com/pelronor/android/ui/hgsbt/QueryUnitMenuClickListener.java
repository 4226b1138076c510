/*
 * Opens the activity class stored in activity.targetActivities at the index held in the clicked
 * view's tag.
 */
package com.pelronor.android.ui.hgsbt;

import android.content.Intent;
import android.view.View;

class QueryUnitMenuClickListener implements View.OnClickListener {

    final QueryUnitActivity activity;

    QueryUnitMenuClickListener(QueryUnitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The view must carry an Integer tag that is a valid index, or the cast or array access
        // fails.
        Integer tag = (Integer) v.getTag();
        Intent it = new Intent();
        it.setClass(activity, activity.targetActivities[tag]);
        activity.startActivity(it);
    }
}
