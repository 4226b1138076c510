/*
 * Builds a two-level query menu with three top rows over panels that hold five item entries in
 * all. initViews fills the row, icon, panel and item arrays in a fixed order. initListeners tags
 * each row and item with its array position and attaches a listener given this activity. onCreate
 * then pulls each panel up by a negative bottom margin so it starts collapsed. Unlike the personal
 * query menu, it reads no extra, so row visibility stays as the layout declares it.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelronor.android.base.BaseActivity;

public class QueryUnitActivity extends BaseActivity {
    private RelativeLayout[] queryRows = null;
    ImageView[] queryIcons = null;
    LinearLayout[] queryChildren = null;
    private LinearLayout[] queryItems = null;
    /**
     * Holds the items per panel in panel order: 1, 3 and 1, matching the five entries in
     * queryItems.
     */
    private int[] childOffsets = {1, 3, 1};

    /**
     * Five screen classes, one for each position in queryItems.
     */
    Class[] targetActivities = new Class[]{
            UnitInsuranceInfoActivity.class,
            UnitApprovalInfoActivity.class,
            UnitPaymentInfoActivity.class,
            UnitArrearsInfoActivity.class,
            UnitTransferredInfoActivity.class
    };

    @Override
    protected Activity initLayout() {
        setContentView(R.layout.unit_query);
        return this;
    }

    @Override
    protected void initViews() {
        // 一级菜单
        this.queryRows = new RelativeLayout[]{
                (RelativeLayout) this.findViewById(R.id.query_rl_01),
                (RelativeLayout) this.findViewById(R.id.query_rl_02),
                (RelativeLayout) this.findViewById(R.id.query_rl_03)
        };
        this.queryIcons = new ImageView[]{
                (ImageView) this.findViewById(R.id.query_iv_01),
                (ImageView) this.findViewById(R.id.query_iv_02),
                (ImageView) this.findViewById(R.id.query_iv_03)
        };
        this.queryChildren = new LinearLayout[]{
                (LinearLayout) this.findViewById(R.id.query_child_01),
                (LinearLayout) this.findViewById(R.id.query_child_02),
                (LinearLayout) this.findViewById(R.id.query_child_03)
        };
        // Listed panel by panel: cb_01 in the first panel, hd_01 to qj_03 in the second, and
        // dzj_01 in the third.
        this.queryItems = new LinearLayout[]{
                (LinearLayout) findViewById(R.id.query_child_cb_01),
                (LinearLayout) findViewById(R.id.query_child_hd_01),
                (LinearLayout) findViewById(R.id.query_child_jf_02),
                (LinearLayout) findViewById(R.id.query_child_qj_03),
                (LinearLayout) findViewById(R.id.query_child_dzj_01),
        };
    }

    @Override
    protected void initListeners() {
        int index = 0;
        for (RelativeLayout queryRow : this.queryRows) {
            queryRow.setTag(index);
            queryRow.setOnClickListener(new QueryUnitExpandListener(this));
            index++;
        }
        index = 0;
        for (LinearLayout queryItem : this.queryItems) {
            // Item tags run 0 to 4 across all panels.
            queryItem.setTag(index);
            queryItem.setOnClickListener(new QueryUnitMenuClickListener(this));
            index++;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 收起二级菜单：按子项行数上移隐藏
        int index = 0;
        for (LinearLayout queryChild : this.queryChildren) {
            LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) queryChild.getLayoutParams();
            // At 61 per item, the margins come out as −61, −183 and −61.
            lps.bottomMargin = this.childOffsets[index] * -1 * 61;
            queryChild.requestLayout();
            index++;
        }
    }

}
