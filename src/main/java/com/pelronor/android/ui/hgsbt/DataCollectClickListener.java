/*
 * Forwards each click on the attached view to DataCollectActivity.handleButtonClick and keeps no
 * state beyond the activity reference.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

/**
 * 数据采集-按钮点击监听器
 */
class DataCollectClickListener implements View.OnClickListener{

    final DataCollectActivity activity;

    DataCollectClickListener(DataCollectActivity activity){this.activity=activity;};

    public void onClick(View v) {
        activity.handleButtonClick();
    }

}
