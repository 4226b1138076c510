/*
 * Returns the calculator from its results to its input form by hiding resultLayout and showing
 * inputLayout. The entered values are left as they were.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

class UnemployBackClickListener
    implements android.view.View.OnClickListener
{
    final UnemployCaculatorActivity activity;

    UnemployBackClickListener(UnemployCaculatorActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.resultLayout.setVisibility(View.GONE);
        activity.inputLayout.setVisibility(View.VISIBLE);
    }
}
