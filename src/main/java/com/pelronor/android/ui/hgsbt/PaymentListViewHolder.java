package com.pelronor.android.ui.hgsbt;

import android.widget.TextView;

/**
 * Caches the five TextViews of one inflated row and is stored as that row's tag.
 */
class PaymentListViewHolder
{
    final PaymentListAdapter adapter;
    TextView column1View;
    TextView column2View;
    TextView column3View;
    TextView column4View;
    TextView column5View;

    PaymentListViewHolder(PaymentListAdapter adapter)
    {
        this.adapter = adapter;
    }
}
