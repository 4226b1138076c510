/*
 * Gives the personal insurance query its own screen by overriding two hooks of
 * PensionPaymentActivity: the layout with its title bar, and the request sent for a chosen year.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.view.Window;

import com.pelronor.android.net.HttpClient;
import com.pelronor.android.ui.hgsbt.codes.SessionManager;
import com.pelronor.core.net.http.RequestParams;

/**
 * PensionPaymentActivity with its own title and server method (getSiCBInfo).
 */
public class InsuranceInfoActivity extends PensionPaymentActivity {

    @Override
    protected Activity initLayout() {
        // Window features must be requested before setContentView, so the custom title is
        // requested first.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.ins_query_by_year);
        setTitleBar(R.drawable.tb_button_back_select, "", 0, "个人参保信息查询", 0, "");
        return this;
    }

    @Override
    protected void loadPayment(String year) {
        RequestParams params = new RequestParams();
        params.put("year", year);
        // The request pairs the year with the session's aac001, which is read from SessionManager
        // each time a query is sent.
        params.put("aac001", SessionManager.getPersonId());
        HttpClient.getInstance(context).request("getSiCBInfo", params, new PaymentQueryCallback(this));
    }
}
