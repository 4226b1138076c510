/*
 * Runs as a BaseActivity. initLayout installs the custom title, initViews fills the sex and nation
 * spinners from CodeTable, and initListeners wires the date text and the save button. Picking a
 * date lets DataCollectDateListener write dateText. A save click calls handleButtonClick, which
 * checks the fields and sends the form through HttpClient with a SaveResultCallback.
 * progressDialog is built once, after the base onCreate, and handleButtonClick never shows it.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.net.HttpClient;
import com.pelronor.android.ui.hgsbt.codes.CodeTable;
import com.pelronor.core.net.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The information collection form: name, ID number, sex, nation and date, saved with
 * saveCollectInfo.
 */
public class DataCollectActivity extends BaseActivity {
    private EditText nameEdit;
    private EditText idCardEdit;
    private Spinner sexSpinner;
    private Spinner nationSpinner;
    TextView dateText;
    private Button saveButton;
    Dialog progressDialog;

    /** Name to code tables, from CodeTable. */
    private HashMap sexCodes = CodeTable.getTable("aac004");
    private HashMap nationCodes = CodeTable.getTable("aac005");

    @Override
    protected Activity initLayout() {
        // Must come before setContentView, and setTitleBar must follow that call, or the custom
        // title can't be installed.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.data_collect);
        // A back image on the left and title text only; the empty right button is hidden.
        setTitleBar(R.drawable.tb_button_back_select, "", 0, "信息采集", 0, "");
        return this;
    }

    @Override
    protected void initViews() {
        this.nameEdit = (EditText) findViewById(R.id.data_collect_name);
        this.idCardEdit = (EditText) findViewById(R.id.data_collect_idcard);
        this.sexSpinner = (Spinner) findViewById(R.id.data_collect_sex);
        this.nationSpinner = (Spinner) findViewById(R.id.data_collect_nation);
        this.dateText = (TextView) findViewById(R.id.data_collect_date);
        this.saveButton = (Button) findViewById(R.id.data_collect_save);
        // The spinners list the names, in code order (男 then 女; 汉族 first).
        this.sexSpinner.setAdapter(namesAdapter(sexCodes));
        this.nationSpinner.setAdapter(namesAdapter(nationCodes));
    }

    @Override
    protected void initListeners() {
        this.dateText.setOnClickListener(new DataCollectDateClickListener(this));
        this.saveButton.setOnClickListener(new DataCollectClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.progressDialog = createProgressDialog("正在保存,请稍候...", R.color.col_black);
    }

    /**
     * Builds a spinner adapter of a name-to-code table's names, sorted by their codes.
     */
    private ArrayAdapter<String> namesAdapter(HashMap codes) {
        // Keyed by code, so names come out in the String order of their codes: "10" sorts before
        // "2". If two names share a code, the one read later replaces the other, and the other
        // drops out of the spinner.
        TreeMap<String, String> byCode = new TreeMap<String, String>();
        Iterator it = codes.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // Both keys and values must be Strings, or these casts throw.
            byCode.put((String) entry.getValue(), (String) entry.getKey());
        }
        List<String> names = new ArrayList<String>(byCode.values());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Checks that name, ID number and date are filled, then sends the form with the sex and
     * nation codes of the chosen names.
     */
    void handleButtonClick() {
        String name = nameEdit.getText().toString();
        String idCard = idCardEdit.getText().toString();
        String date = dateText.getText().toString();
        // Checked in field order, and only the first empty field is reported; a text of spaces
        // counts as filled.
        if ("".equals(name)) {
            showMessage("姓名不能为空!");
            return;
        }
        if ("".equals(idCard)) {
            showMessage("身份证号码不能为空!");
            return;
        }
        if ("".equals(date)) {
            showMessage("出生日期不能为空!");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("aac003", name);
        params.put("aac002", idCard);
        // The spinner holds names, so each is mapped back to its code; an empty table leaves no
        // selection, and null is sent.
        params.put("aac004", (String) sexCodes.get(sexSpinner.getSelectedItem()));
        params.put("aac005", (String) nationCodes.get(nationSpinner.getSelectedItem()));
        params.put("aac006", date);
        // context is this activity, as returned by initLayout.
        HttpClient.getInstance(context).request("saveCollectInfo", params,
                new SaveResultCallback(this));
    }
}
