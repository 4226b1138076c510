/*
 * Lists a person's pension payment records for one year on the shared year-query layout. The init
 * overrides set the title and attach the year picker and query handlers. onCreate only builds the
 * loading dialog, and onResume requests the current year. Because the load sits in onResume, the
 * list is fetched again every time the screen returns to the foreground, not only when it is first
 * created.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelronor.core.net.http.RequestParams;
import com.pelronor.android.net.HttpClient;
import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.util.DateUtils;
import com.pelronor.android.ui.hgsbt.codes.SessionManager;

import java.util.Calendar;

public class PensionPaymentActivity extends BaseActivity {

    ListView paymentListView = null;
    LinearLayout emptyLayout = null;
    private LinearLayout leftLayout = null;
    private LinearLayout rightLayout = null;
    TextView yearText = null;
    PaymentAdapter adapter = null;
    Dialog progressDialog = null;

    @Override
    protected Activity initLayout() {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.ins_query_by_year);
        setTitleBar(R.drawable.tb_button_back_select, "", 0, "养老缴费查询", 0, "");
        return this;
    }

    @Override
    protected void initViews() {
        this.paymentListView = (ListView) this.findViewById(R.id.listview);
        this.emptyLayout = (LinearLayout) this.findViewById(R.id.list_empty);
        this.leftLayout = (LinearLayout) this.findViewById(R.id.ll_left);
        this.rightLayout = (LinearLayout) this.findViewById(R.id.lr);
        this.yearText = (TextView) this.findViewById(R.id.year);
    }

    @Override
    protected void initListeners() {
        this.leftLayout.setOnClickListener(
                new PaymentYearPickerListener(this));
        this.rightLayout.setOnClickListener(new PaymentQueryListener(this));
    }

    /**
     * Sends getSiYLDetail with the year and the SessionManager person id. A PaymentQueryCallback
     * built with this activity handles the answer.
     */
    protected void loadPayment(String year) {
        RequestParams params = new RequestParams();
        params.put("year", year);
        params.put("aac001", SessionManager.getPersonId());
        HttpClient.getInstance(context).request("getSiYLDetail", params, new PaymentQueryCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate runs before onResume, so the dialog is set before the first load.
        this.progressDialog = this.createLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An earlier picked year is not kept here: each resume asks for the current four-digit
        // year again.
        loadPayment(DateUtils.format(Calendar.getInstance().getTime(), "yyyy"));
    }
}
