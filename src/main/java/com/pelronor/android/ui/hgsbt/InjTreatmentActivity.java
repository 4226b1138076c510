/*
 * Overrides the titled layout and the loading step of PensionTreatmentActivity for the work-injury
 * treatment query; the rest of that screen is inherited.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.view.Window;

import com.pelronor.android.net.HttpClient;
import com.pelronor.android.ui.hgsbt.codes.SessionManager;
import com.pelronor.core.net.http.RequestParams;

/**
 * PensionTreatmentActivity with its own title and server method (getSiGSTreatment).
 */
public class InjTreatmentActivity extends PensionTreatmentActivity {

    @Override
    protected Activity initLayout() {
        // Requested before setContentView, as the custom title needs.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.ins_query_by_year);
        setTitleBar(R.drawable.tb_button_back_select, "", 0, "工伤待遇查询", 0, "");
        return this;
    }

    @Override
    protected void loadTreatment(String year) {
        RequestParams params = new RequestParams();
        params.put("year", year);
        // The person id from SessionManager goes with the year, and the reply goes to a
        // TreatmentQueryCallback for this screen.
        params.put("aac001", SessionManager.getPersonId());
        HttpClient.getInstance(context).request("getSiGSTreatment", params, new TreatmentQueryCallback(this));
    }
}
