/*
 * Keeps the five column TextViews of one inflated row, so TreatmentListAdapter fills a recycled
 * row without searching it again.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.TextView;

class TreatmentViewHolder2
{
    final TreatmentListAdapter adapter;
    TextView column1View;
    TextView column2View;
    TextView column3View;
    TextView column4View;
    TextView column5View;

    TreatmentViewHolder2(TreatmentListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
