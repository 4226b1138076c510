/*
 * Shows yearly records in a list: onCreate shows a loading dialog and requests the current year's
 * data, using the person id from SessionManager, through the "getSiSYUDetail" call, with
 * MatPaymentQueryCallback handling the reply. The year selector and query button get listener
 * classes that receive this activity. The list, empty view, year text, adapter and dialog fields
 * are package-visible, so those listener and callback classes in this package can reach them.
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

public class MatPaymentActivity extends BaseActivity {
	ListView listView = null; // 列表View
	LinearLayout emptyView = null; // 空白项目提示View
	private LinearLayout yearSelector = null; // 年份选择框
	private LinearLayout queryButton = null; // 查询按钮
	TextView yearText = null; // 年份文字
	MatPaymentAdapter adapter = null; // 列表Adapter
	/**
	 * Holds the loading dialog opened in onCreate.
	 */
	Dialog progressDialog = null;
	
	@Override
	protected Activity initLayout() {
		// The custom title feature is requested before setContentView, and setTitleBar fills the
		// title only after the layout is set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.ins_query_by_year);
		setTitleBar(R.drawable.tb_button_back_select, "", 0,
				"生育缴费查询", 0, "");
		return this;
	}

	@Override
	protected void initViews() {
		listView = (ListView) findViewById(R.id.listview);
		emptyView = (LinearLayout) findViewById(R.id.list_empty);
		yearSelector = (LinearLayout) findViewById(R.id.ll_left);
		queryButton = (LinearLayout) findViewById(R.id.lr);
		yearText = (TextView) findViewById(R.id.year);
	}

	@Override
	protected void initListeners() {
		yearSelector.setOnClickListener(new MatPaymentYearClickListener(this));
		queryButton.setOnClickListener(new MatPaymentQueryClickListener(this));
	}
	
	/**
	 * 从服务器端取到数据，按年份过滤
	 * @param year
	 */
	protected void loadByYear(String year) {
		// year is the string sent as is; onCreate passes the four-digit "yyyy" form of the current
		// date.
		RequestParams params = new RequestParams();
		params.put("year", year);
        params.put("aac001", SessionManager.getPersonId());
        HttpClient.getInstance(context).request("getSiSYUDetail", params, new MatPaymentQueryCallback(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The dialog is shown before the first request goes out.
		progressDialog = showLoadingDialog();
		loadByYear(DateUtils.format(Calendar
				.getInstance().getTime(), "yyyy"));
	}
}
