/*
 * Gives the medical account query its own title and request method on top of MatPaymentActivity.
 * It also rewires both header controls: ll_left opens the MedAccountYearClickListener year picker,
 * and lr runs MatPaymentQueryClickListener.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.view.Window;

import com.pelronor.android.net.HttpClient;
import com.pelronor.android.ui.hgsbt.codes.SessionManager;
import com.pelronor.core.net.http.RequestParams;

/**
 * MatPaymentActivity with its own title, year picker and server method (getSiYBAccount).
 */
public class MedAccountActivity extends MatPaymentActivity {

    @Override
    protected Activity initLayout() {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.ins_query_by_year);
        setTitleBar(R.drawable.tb_button_back_select, "", 0, "医保个人账户查询", 0, "");
        return this;
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.ll_left).setOnClickListener(new MedAccountYearClickListener(this));
        findViewById(R.id.lr).setOnClickListener(new MatPaymentQueryClickListener(this));
    }

    @Override
    protected void loadByYear(String year) {
        RequestParams params = new RequestParams();
        params.put("year", year);
        params.put("aac001", SessionManager.getPersonId());
        // loadByYear overrides the parent's hook, so whatever calls it with a year now sends
        // getSiYBAccount, with the reply going to MatPaymentQueryCallback.
        HttpClient.getInstance(context).request("getSiYBAccount", params, new MatPaymentQueryCallback(this));
    }
}
