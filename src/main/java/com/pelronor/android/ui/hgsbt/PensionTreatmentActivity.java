/*
 * Lists a person's pension benefit records for one year, on the same year-query layout as the
 * other pension screens. The init overrides set the title and attach the year picker and query
 * handlers, each given this activity. onCreate builds the loading dialog and then requests the
 * current year, so this first load happens once per activity creation. loadTreatment is the single
 * place that builds the request.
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

public class PensionTreatmentActivity extends BaseActivity {

    ListView treatmentListView = null;
    LinearLayout emptyLayout = null;
    private LinearLayout leftLayout = null;
    private LinearLayout rightLayout = null;
    TextView yearText = null;
    TreatmentAdapter adapter = null;
    Dialog progressDialog = null;

    @Override
    protected Activity initLayout() {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.ins_query_by_year);
        setTitleBar(R.drawable.tb_button_back_select, "", 0, "养老待遇查询", 0, "");
        return this;
    }

    @Override
    protected void initViews() {
        this.treatmentListView = (ListView) this.findViewById(R.id.listview);
        this.emptyLayout = (LinearLayout) this.findViewById(R.id.list_empty);
        this.leftLayout = (LinearLayout) this.findViewById(R.id.ll_left);
        this.rightLayout = (LinearLayout) this.findViewById(R.id.lr);
        this.yearText = (TextView) this.findViewById(R.id.year);
    }

    @Override
    protected void initListeners() {
        this.leftLayout.setOnClickListener(new TreatmentYearPickerListener(this));
        this.rightLayout.setOnClickListener(new TreatmentQueryListener(this));
    }


    /**
     * Sends getSiYLTreatment with the year and the person id from SessionManager. The result goes
     * to a TreatmentQueryCallback built with this activity.
     */
    protected void loadTreatment(String year) {
        RequestParams params = new RequestParams();
        params.put("year", year);
        params.put("aac001", SessionManager.getPersonId());
        HttpClient.getInstance(context).request("getSiYLTreatment",
                params, new TreatmentQueryCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assigned before the load below, so the field is set when the request goes out.
        this.progressDialog = createLoadingDialog();

        // The yyyy pattern gives the four-digit current year as the first query.
        this.loadTreatment(DateUtils.format(Calendar.getInstance().getTime(), "yyyy"));
    }

}
