/*
 * Starts the approval query for the year in the activity's year field on click. An empty field
 * does nothing, and the text is not otherwise checked.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

class ApprovalQueryClickListener
    implements android.view.View.OnClickListener
{
    final UnitApprovalInfoActivity activity;

    ApprovalQueryClickListener(UnitApprovalInfoActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        String year = activity.yearText.getText().toString();
        if(!"".equals(year))
            activity.queryByYear(year);
    }
}
