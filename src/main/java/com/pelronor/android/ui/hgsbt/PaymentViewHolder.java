/*
 * Caches the five TextViews of one payment row so PaymentAdapter can refill a recycled row
 * directly.
 */
package com.pelronor.android.ui.hgsbt;

import android.widget.TextView;

/**
 * 列表项控件缓存
 *
 */
class PaymentViewHolder {
	TextView column1View;
	TextView column2View;
	TextView column3View;
	TextView column4View;
	TextView column5View;
	final PaymentAdapter adapter;
	
	PaymentViewHolder(PaymentAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
