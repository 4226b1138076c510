/*
 * Reuses the whole approval screen (its fields, onCreate and ApprovalQueryCallback) and replaces
 * three steps. The parent's onCreate reaches the overriding queryByYear, so even the first load
 * asks getDwQJInfo.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.view.Window;

import com.pelronor.android.net.HttpClient;
import com.pelronor.android.ui.hgsbt.codes.SessionManager;
import com.pelronor.core.net.http.RequestParams;

/**
 * The unit's arrears: its rows come back as the approval screen's do, so it is that screen with
 * its own title, listeners and server method (getDwQJInfo).
 */
public class UnitArrearsInfoActivity extends UnitApprovalInfoActivity {

    @Override
    protected Activity initLayout() {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.ins_query_by_year);
        setTitleBar(R.drawable.tb_button_back_select, "", 0, "单位欠缴信息查询", 0, "");
        return this;
    }

    @Override
    protected void initListeners() {
        // The parent's fields are package-private, so they are set here directly. super is not
        // called, so the approval screen's listeners are never attached.
        leftLayout.setOnClickListener(new ArrearsYearPickerClickListener(this));
        rightLayout.setOnClickListener(new ArrearsQueryClickListener(this));
    }

    @Override
    protected void queryByYear(String year) {
        RequestParams params = new RequestParams();
        params.put("year", year);
        params.put("aab001", SessionManager.getUnitId());
        // The reply goes to the same ApprovalQueryCallback, which fills this screen's inherited
        // list fields.
        HttpClient.getInstance(context).request("getDwQJInfo", params, new ApprovalQueryCallback(this));
    }
}
