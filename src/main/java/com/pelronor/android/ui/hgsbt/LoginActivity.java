/*
 * Runs the login screen: performLogin sends the entered credentials and device OS details as a
 * "loginCheck" request through HttpClient, and a LoginCallback is handed the same user name and
 * password for when the reply arrives. saveAndEnter turns a reply object into the extras of an
 * intent for MainActivity, stores the session through SessionManager and closes this screen. The
 * remember flag and the saved user name live in a private SharedPreferences file, which onCreate
 * reads to prefill the form. prefs is only assigned in initViews, so the preference helpers work
 * only after that has run.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelronor.core.net.HttpTaskCallback;
import com.pelronor.core.net.http.RequestParams;
import com.pelronor.android.net.HttpClient;
import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.ui.hgsbt.codes.SessionManager;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    Button loginButton = null; // 登录按钮
    EditText userNameField = null; // 用户名输入框
    EditText passwordField = null; // 密码输入框
    EditText cityField = null; // 城市输入框
    CheckBox rememberCheckBox = null; // 记住用户名选择框
    /**
     * Set by performLogin and dismissed in onDestroy if it is still non-null.
     */
    Dialog progressDialog = null; // 登录进度
    /**
     * Stays null until initViews opens the preferences file; saveRemember, saveUserId,
     * isRemembered and getSavedUserId all dereference it.
     */
    private SharedPreferences prefs = null; // 用户选项保存工具
    private TextView registerView = null;
    
    void performLogin(String city, String userName, String password) {
    	// The dialog reference is kept in a field so that onDestroy can dismiss it if the activity
    	// goes away before the reply is handled.
    	progressDialog = showProgressDialog(
    			"正在努力获取您的帐户信息...",
    			R.color.col_black);
    	RequestParams params = new RequestParams();
        params.put("username", userName);
        params.put("password", password);
        // Sends the Android release string of the device with the credentials, alongside the fixed
        // type "android".
        params.put("os", Build.VERSION.RELEASE);
        params.put("ostype", "android");
        params.put("macId", "");
        // The LoginCallback gets this activity plus the typed user name and password, so they are
        // still available when the asynchronous reply is handled.
        HttpClient.getInstance(context).request("loginCheck", params, new LoginCallback(this, userName, password));
    }
    
    /**
     * Copies the listed fields into the intent, saves the session, then opens MainActivity. If any
     * field, aac001 included, is missing, getString throws before saveLogin and startActivity run.
     * In that case nothing is stored, the login screen stays open and says the reply was wrong.
     */
    void saveAndEnter(JSONObject mainJson, String userName,
            String password) {
        Intent mainIntent = new Intent();
        try {
            mainIntent.putExtra("aac002", mainJson.getString("aac002"));
            mainIntent.putExtra("aac003", mainJson.getString("aac003"));
            mainIntent.putExtra("aac004", mainJson.getString("aac004"));
            mainIntent.putExtra("aac006", mainJson.getString("aac006"));
            mainIntent.putExtra("aac007", mainJson.getString("aac007"));
            mainIntent.putExtra("aac008", mainJson.getString("aac008"));
            mainIntent.putExtra("aac009", mainJson.getString("aac009"));
            mainIntent.putExtra("yac005", mainJson.getString("yac005"));
            mainIntent.setClass(this, MainActivity.class);
            // aac001 is read from the reply only for the stored session and is not put into the
            // intent extras.
            SessionManager.saveLogin(userName, password, mainJson
                    .getString("aac001"), "");
            startActivity(mainIntent);
            // Finishing removes the login screen, so leaving MainActivity does not come back to
            // it.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            showMessage(HttpTaskCallback.REPLY_ERROR_MESSAGE);
        }
    }

    /**
     * 保存用户选择的记住选项
     * 
     * @param isRemember
     */
    void saveRemember(boolean isRemember) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("remember", isRemember);
        // commit writes synchronously on the calling thread and its boolean result is not checked.
        editor.commit();
    }

    /**
     * 保存用户选择的用户名
     * 
     * @param userId
     */
    final void saveUserId(String userId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("userid", userId);
        editor.commit();
    }

    private boolean isRemembered() {
        // Returns false when the flag was never saved, so the checkbox starts unchecked on first
        // use.
        return prefs.getBoolean("remember", false);
    }

    private String getSavedUserId() {
        // An empty default means no saved name, which onCreate treats as a reason to focus the
        // user name field.
        return prefs.getString("userid", "");
    }

    @Override
    protected Activity initLayout() {
        setContentView(R.layout.login);
        return this;
    }

    @Override
    protected void initViews() {
        // MODE_PRIVATE keeps the file readable only by this app.
        prefs = getSharedPreferences("com.pelronor.mobile.sharedpreferences",
                MODE_PRIVATE);
        loginButton = (Button) findViewById(R.id.btnLogin);
        userNameField = (EditText) findViewById(R.id.userName);
        passwordField = (EditText) findViewById(R.id.passwd);
        cityField = (EditText) findViewById(R.id.userCity);
        rememberCheckBox = (CheckBox) findViewById(R.id.isRemember);
        registerView = (TextView) findViewById(R.id.login_regist);
    }

    @Override
    protected void initListeners() {
        passwordField.setOnKeyListener(new LoginKeyListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
        registerView.setOnClickListener(new LoginRegisterClickListener(this));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUserType("userType");
        // The saved name and flag are applied after super.onCreate, which relies on the views and
        // prefs having been set up by then.
        userNameField.setText(getSavedUserId());
        rememberCheckBox.setChecked(isRemembered());
        // Chooses focus from the prefilled name: with no saved name the user name field gets
        // focus; with a saved name such as "zhang" the password field gets it, so the user only
        // types the password.
        if ("".equals(userNameField.getText().toString())) {
            userNameField.requestFocus();
        } else {
            passwordField.requestFocus();
        }
    }
    
    @Override
    protected void onDestroy() {
        // Dismissing here keeps the progress dialog from staying attached to the window of a
        // destroyed activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        System.out.println(".....onDestroy");
        super.onDestroy();
    }
}
