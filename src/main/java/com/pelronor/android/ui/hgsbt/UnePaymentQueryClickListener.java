/*
 * When clicked, runs activity.queryByYear with the text of yearText; an empty field, such as
 * before any year is picked, starts no query.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

/**
 * 失业缴纳-查询按钮事件监听
 */
class UnePaymentQueryClickListener implements View.OnClickListener{

    final UnePaymentActivity activity;

    UnePaymentQueryClickListener(UnePaymentActivity activity){this.activity=activity;};

    public void onClick(View view) {
        String value=activity.yearText.getText().toString();
        if (!"".equals(value))
            activity.queryByYear(value);
    }
}
