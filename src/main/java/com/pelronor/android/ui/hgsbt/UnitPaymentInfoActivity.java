/*
 * Differs from the approval screen only in its title and the server method it asks. It keeps the
 * parent's listeners and ApprovalQueryCallback, so replies are shown the same way. Because the
 * parent's onCreate calls queryByYear through the object, the very first load already goes to
 * getDwJFInfo.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.view.Window;

import com.pelronor.android.net.HttpClient;
import com.pelronor.android.ui.hgsbt.codes.SessionManager;
import com.pelronor.core.net.http.RequestParams;

/**
 * UnitApprovalInfoActivity with its own title and server method (getDwJFInfo).
 */
public class UnitPaymentInfoActivity extends UnitApprovalInfoActivity {

    @Override
    protected Activity initLayout() {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.ins_query_by_year);
        setTitleBar(R.drawable.tb_button_back_select, "", 0, "单位缴费信息查询", 0, "");
        return this;
    }

    @Override
    protected void queryByYear(String year) {
        RequestParams params = new RequestParams();
        params.put("year", year);
        // The unit id comes from SessionManager at call time and is null if no login has been
        // saved.
        params.put("aab001", SessionManager.getUnitId());
        HttpClient.getInstance(context).request("getDwJFInfo", params, new ApprovalQueryCallback(this));
    }
}
