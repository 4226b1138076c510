/*
 * Collects registration details and sends them to create a user account. When the launching intent
 * carries extras, initViews binds the edits and prefills three of them from those extras.
 * createUser packs its five arguments plus the device's Android release into a createUser request.
 * The answer goes to a RegisterRequestCallback built with this activity, and onCreate adds a
 * progress dialog with a waiting message.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.pelronor.core.net.http.RequestParams;
import com.pelronor.android.net.HttpClient;
import com.pelronor.android.base.BaseActivity;

public class RegisterActivity extends BaseActivity {


    private Button registerButton;
    EditText idCardEdit;
    EditText passwordEdit;
    EditText nameEdit;
    EditText phoneEdit;
    Dialog progressDialog;


    /**
     * Maps arguments to request keys: id → loginId, cardNum → sbkh, name → loginName, pwd →
     * password and mobile → mobile. os is filled from Build.VERSION.RELEASE, so every request also
     * reports the Android version.
     */
    final void createUser(String id, String cardNum,
                          String name, String pwd,
                          String mobile) {
        RequestParams params = new RequestParams();
        params.put("loginId", id);
        params.put("sbkh", cardNum);
        params.put("loginName", name);
        params.put("password", pwd);
        params.put("mobile", mobile);
        params.put("os", Build.VERSION.RELEASE);

        HttpClient.getInstance(this.context).request("createUser",
                params, new RegisterRequestCallback(this));
    }

    @Override
    protected Activity initLayout() {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.register);
        setTitleBar(R.drawable.tb_button_back_select, "", 0, "用户注册", 0, "");

        return this;
    }

    @Override
    protected void initViews() {
        this.registerButton = (Button) this.findViewById(R.id.regist_next_1);
        this.idCardEdit = (EditText) this.findViewById(R.id.regist_idcard);
        this.passwordEdit = (EditText) this.findViewById(R.id.regist_password);
        this.nameEdit = (EditText) this.findViewById(R.id.regist_username);
        this.phoneEdit = (EditText) this.findViewById(R.id.regist_phonenum);


        Intent intent = this.getIntent();
        if (intent != null) {
            // Both the intent and its bundle are checked before use. A key absent from the bundle
            // yields null, which leaves that edit empty.
            if (intent.getExtras() != null) {
                nameEdit.setText(intent.getExtras().getString("name"));
                idCardEdit.setText(intent.getExtras().getString("id"));
                passwordEdit.setText(intent.getExtras().getString("cardnum"));
            }
        }
    }

    @Override
    protected void initListeners() {
        this.registerButton.setOnClickListener(new RegisterClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The text and colour resource go to BaseActivity's createProgressDialog. The dialog is
        // stored here, not shown.
        this.progressDialog = createProgressDialog("正在注册,请稍候...", R.color.col_black);
    }
}
