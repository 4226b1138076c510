/*
 * Shows the logged-in person's details, read from the string extras of the intent that started
 * this activity. initViews binds eight text views, and onCreate fills them after super.onCreate,
 * by which point the views must already be bound. Each extra is passed straight through except the
 * sex code, which codeName turns into its display name through CodeTable.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.ui.hgsbt.codes.CodeTable;

import java.util.Map;

/**
 * The person's details tab: shows the fields MainActivity hands on; a field not handed on shows
 * blank.
 */
public class UserActivity extends BaseActivity {
    private TextView nameText;
    private TextView idCardText;
    private TextView sexText;
    private TextView birthdayText;
    private TextView workDateText;
    private TextView statusText;
    private TextView householdText;
    private TextView yac005Text;

    @Override
    protected Activity initLayout() {
        setContentView(R.layout.user);
        return this;
    }

    @Override
    protected void initViews() {
        nameText = (TextView) findViewById(R.id.user_name);
        idCardText = (TextView) findViewById(R.id.user_idcard);
        sexText = (TextView) findViewById(R.id.user_sex);
        birthdayText = (TextView) findViewById(R.id.user_birthday);
        workDateText = (TextView) findViewById(R.id.user_workdate);
        statusText = (TextView) findViewById(R.id.user_status);
        householdText = (TextView) findViewById(R.id.user_household);
        yac005Text = (TextView) findViewById(R.id.user_yac005);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null for an extra that was not put on the intent.
        nameText.setText(getIntent().getStringExtra("aac003"));
        idCardText.setText(getIntent().getStringExtra("aac002"));
        // aac004 holds a code rather than display text, so it is looked up by value in the aac004
        // table; an unknown or missing code shows as an empty string.
        sexText.setText(codeName("aac004", getIntent().getStringExtra("aac004")));
        birthdayText.setText(getIntent().getStringExtra("aac006"));
        workDateText.setText(getIntent().getStringExtra("aac007"));
        statusText.setText(getIntent().getStringExtra("aac008"));
        householdText.setText(getIntent().getStringExtra("aac009"));
        yac005Text.setText(getIntent().getStringExtra("yac005"));
    }

    /**
     * The name under which the code table lists the code, or "" for a code it doesn't list.
     */
    private static String codeName(String field, String code) {
        // The table maps names to codes, so this is a reverse lookup. It scans every entry and
        // returns the first key whose value equals the code. If two names share a code, the map's
        // iteration order decides which one is returned.
        for (Object entry : CodeTable.getTable(field).entrySet()) {
            // equals is called on the table's value, so a null code never matches and leads to the
            // empty result.
            if (((Map.Entry) entry).getValue().equals(code)) {
                return (String) ((Map.Entry) entry).getKey();
            }
        }
        return "";
    }
}
