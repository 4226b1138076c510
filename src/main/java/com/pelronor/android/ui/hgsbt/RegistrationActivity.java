/*
 * Checks a person's identity details against the server before registration continues. The check
 * button gets a RegistrationSubmitListener built with this activity. checkLoginInfo sends the id,
 * name and card number as a checkLoginInfo request, and its answer goes to a
 * RegistrationResultCallback that is also given this activity. onCreate prepares a progress dialog
 * with a checking message.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.pelronor.core.net.http.RequestParams;
import com.pelronor.android.net.HttpClient;
import com.pelronor.android.base.BaseActivity;

public class RegistrationActivity extends BaseActivity {

    private Button checkButton;
    EditText idEdit;
    EditText nameEdit;
    EditText cardNumEdit;
    Dialog progressDialog;

    /**
     * Sends the keys loginId for the id card, loginName for the name and sbkh for the third value.
     * Nothing is returned, because the outcome reaches the callback instead.
     */
    final void checkLoginInfo(String idCard,
                              String name,
                              String sbkh){
        RequestParams params = new RequestParams();
        params.put("loginId",idCard);
        params.put("loginName",name);
        params.put("sbkh",sbkh);

        HttpClient.getInstance(this.context).request("checkLoginInfo",
                params,new RegistrationResultCallback(this));
    }

    @Override
    protected Activity initLayout() {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.registration);
        setTitleBar(R.drawable.tb_button_back_select,"", 0,"注册检查",0, "");

        return this;
    }

    @Override
    protected void initViews() {
        this.checkButton = (Button) this.findViewById(R.id.regist_next_1);
        this.idEdit = (EditText) this.findViewById(R.id.regist_id);
        this.nameEdit = (EditText) this.findViewById(R.id.regist_name);
        this.cardNumEdit = (EditText) this.findViewById(R.id.regist_cardnum);
    }

    @Override
    protected void initListeners() {
        this.checkButton.setOnClickListener(new RegistrationSubmitListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored for later use; it is not shown here.
        this.progressDialog = createProgressDialog("正在检测您的参保信息...", R.color.col_black);
    }
}
