/*
 * Shows the logged-in person's unemployment benefit rows for one year. The init methods are the
 * hooks BaseActivity is given for layout, views and listeners, and onCreate then sends the first
 * query. queryByYear posts the year and the person id under the server method getSiSYTreatment.
 * TreatmentQueryCallback2 receives the activity and works on its package-private fields. The
 * header areas send later year choices and queries through their own listeners, which are built
 * around this activity.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.net.HttpClient;
import com.pelronor.android.ui.hgsbt.codes.SessionManager;
import com.pelronor.android.util.DateUtils;
import com.pelronor.core.net.http.RequestParams;

import java.util.Calendar;

/**
 * Lists one year's rows. onCreate loads the current year; TreatmentQueryCallback2 fills the list or shows emptyView.
 */
public class UneTreatmentActivity extends BaseActivity {
    /**
     * Package-private and without setters, so the callback and the two listeners in this package
     * reach the list, the empty view, the year label, the adapter and the dialog directly.
     */
    ListView listView = null;
    LinearLayout emptyView = null;
    private LinearLayout leftLayout = null;
    private LinearLayout rightLayout = null;
    TextView yearText = null;
    TreatmentListAdapter adapter = null;
    Dialog progressDialog = null;

    @Override
    protected Activity initLayout() {
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.ins_query_by_year);
        setTitleBar(R.drawable.tb_button_back_select, "", 0, "失业待遇查询", 0, "");
        return this;
    }

    @Override
    protected void initViews() {
        listView = (ListView) findViewById(R.id.listview);
        emptyView = (LinearLayout) findViewById(R.id.list_empty);
        leftLayout = (LinearLayout) findViewById(R.id.ll_left);
        rightLayout = (LinearLayout) findViewById(R.id.lr);
        yearText = (TextView) findViewById(R.id.year);
    }

    @Override
    protected void initListeners() {
        leftLayout.setOnClickListener(new TreatmentYearPickerClickListener(this));
        rightLayout.setOnClickListener(new TreatmentQueryClickListener(this));
    }

    protected void queryByYear(String year) {
        RequestParams params = new RequestParams();
        params.put("year", year);
        // The person id comes from SessionManager and stays null until saveLogin has stored one.
        params.put("aac001", SessionManager.getPersonId());
        HttpClient.getInstance(context).request("getSiSYTreatment", params, new TreatmentQueryCallback2(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog exists before queryByYear sends anything, so the callback never finds the
        // field unset.
        progressDialog = createLoadingDialog();
        // The first load uses the current year, formatted as a four-digit string by the "yyyy"
        // pattern.
        queryByYear(DateUtils.format(Calendar.getInstance().getTime(), "yyyy"));
    }
}
