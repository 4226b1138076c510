/*
 * Starts the screen picked from the settings navigation list and passes along the user extras that
 * the settings activity itself was started with.
 */
package com.pelronor.android.ui.hgsbt;

import android.content.Intent;
import android.view.View;

/**
 * 系统设置-功能导航列表项 点击事件监听器
 */
class SystemSettingNavigationListener implements View.OnClickListener{

    final SystemSettingActivity activity;

    SystemSettingNavigationListener(SystemSettingActivity activity){this.activity=activity;};

    /**
     * 将当前用户信息带入视图标签所指定的目标界面
     */
    public void onClick(View v) {
        Intent intent=new Intent();

        intent.putExtra("aac001", activity.getIntent().getStringExtra("aac001"));
        intent.putExtra("aac002", activity.getIntent().getStringExtra("aac002"));
        intent.putExtra("aac003", activity.getIntent().getStringExtra("aac003"));
        intent.putExtra("dlh", activity.getIntent().getStringExtra("dlh"));
        intent.putExtra("pwd", activity.getIntent().getStringExtra("pwd"));

        // The view's tag must be an integer index into targetActivities; for example, tag "2"
        // opens targetActivities[2]. A non-numeric tag throws NumberFormatException.
        intent.setClass(activity, activity.targetActivities[Integer.parseInt(v.getTag().toString())]);

        activity.startActivity(intent);

    }
}
