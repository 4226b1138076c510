/*
 * Builds a two-level query menu for a person: four top rows, each over a panel of item entries,
 * with fourteen entries in all. initViews gathers the rows, icons, panels and items into arrays in
 * a fixed order. initListeners tags each row and item with its array position and attaches a
 * listener given this activity. onCreate may reveal rows listed in the grxz extra, then pulls
 * every panel up by a negative bottom margin so it starts collapsed.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelronor.android.base.BaseActivity;

public class QueryActivity extends BaseActivity {
    /**
     * These are the top-level rows that showRows works on by position. Their count caps the codes
     * showRows accepts.
     */
    private RelativeLayout[] queryRows = null;
    ImageView[] queryIcons = null;
    LinearLayout[] queryChildren = null;
    private LinearLayout[] queryItems = null;
    /**
     * Holds the item count under each panel, in panel order. The counts 1, 5, 3 and 5 add up to
     * the fourteen items, and onCreate multiplies each by 61 to collapse that panel.
     */
    private int[] childOffsets = {1, 5, 3, 5};

    /**
     * Fourteen screen classes, one for each position in queryItems.
     */
    Class[] targetActivities = new Class[]{
            InsuranceInfoActivity.class,
            PensionPaymentActivity.class,
            MedPaymentActivity.class,
            InjPaymentActivity.class,
            MatPaymentActivity.class,
            UnePaymentActivity.class,
            MedAccountActivity.class,
            PensionAccountActivity.class,
            PensionAccountDetailActivity.class,
            PensionTreatmentActivity.class,
            MedTreatmentActivity.class,
            UneTreatmentActivity.class,
            InjTreatmentActivity.class,
            MatTreatmentActivity.class
    };


    /**
     * Codes in the extra are 1-based, so each is shifted down by one to a row index. Empty
     * entries, such as those from a doubled comma, are skipped because Integer.parseInt throws on
     * them, and so are codes past the rows this screen has. Any other non-numeric entry still
     * throws.
     */
    private void showRows(String[] operations) {
        for (String operation : operations) {
            if(!"".equals(operation) && Integer.parseInt(operation) <= this.queryRows.length) {
                // A code of 0 or below passes the check above but maps to a negative index that no
                // case matches, so nothing changes.
                switch (Integer.parseInt(operation) - 1) {
                    case 0:
                        this.queryRows[0].setVisibility(android.view.View.VISIBLE);
                        break;
                    case 1:
                        this.queryRows[1].setVisibility(android.view.View.VISIBLE);
                        break;
                    case 2:
                        this.queryRows[2].setVisibility(android.view.View.VISIBLE);
                        break;
                    case 3:
                        this.queryRows[3].setVisibility(android.view.View.VISIBLE);
                        break;
                    case 4:
                        this.queryRows[4].setVisibility(android.view.View.VISIBLE);
                        break;
                    case 5:
                        this.queryRows[5].setVisibility(android.view.View.VISIBLE);
                        break;
                    case 6:
                        this.queryRows[6].setVisibility(android.view.View.VISIBLE);
                        break;
                }
            }
        }
    }

    @Override
    protected Activity initLayout() {
        setContentView(R.layout.query);
        return this;
    }

    @Override
    protected void initViews() {
        // 一级菜单
        this.queryRows = new RelativeLayout[]{
                (RelativeLayout) this.findViewById(R.id.query_rl_01),
                (RelativeLayout) this.findViewById(R.id.query_rl_02),
                (RelativeLayout) this.findViewById(R.id.query_rl_03),
                (RelativeLayout) this.findViewById(R.id.query_rl_04)
        };
        // Icons and panels are listed in row order, so index i in each array belongs to the same
        // row as queryRows[i].
        this.queryIcons = new ImageView[]{
                (ImageView) this.findViewById(R.id.query_iv_01),
                (ImageView) this.findViewById(R.id.query_iv_02),
                (ImageView) this.findViewById(R.id.query_iv_03),
                (ImageView) this.findViewById(R.id.query_iv_04)
        };
        this.queryChildren = new LinearLayout[]{
                (LinearLayout) this.findViewById(R.id.query_child_01),
                (LinearLayout) this.findViewById(R.id.query_child_02),
                (LinearLayout) this.findViewById(R.id.query_child_03),
                (LinearLayout) this.findViewById(R.id.query_child_04),
        };
        // Items are listed panel by panel, matching childOffsets: one entry for the first panel,
        // then five, three and five.
        this.queryItems = new LinearLayout[]{
                (LinearLayout) findViewById(R.id.query_child_cb_01),
                (LinearLayout) findViewById(R.id.query_child_yl_01),
                (LinearLayout) findViewById(R.id.query_child_yb_02),
                (LinearLayout) findViewById(R.id.query_child_gs_03),
                (LinearLayout) findViewById(R.id.query_child_syu_04),
                (LinearLayout) findViewById(R.id.query_child_sy_05),
                (LinearLayout) findViewById(R.id.query_child_ybzh_01),
                (LinearLayout) findViewById(R.id.query_child_ylzh_02),
                (LinearLayout) findViewById(R.id.query_child_ylzhmx_03),
                (LinearLayout) findViewById(R.id.query_child_yldyxx_01),
                (LinearLayout) findViewById(R.id.query_child_ybzyxx_02),
                (LinearLayout) findViewById(R.id.query_child_sydyxx_03),
                (LinearLayout) findViewById(R.id.query_child_gsdyxx_04),
                (LinearLayout) findViewById(R.id.query_child_sydyxx_05),
        };
    }

    @Override
    protected void initListeners() {
        int index = 0;
        for (RelativeLayout queryRow : this.queryRows) {
            // The tag carries the row position, 0 to 3. Each row gets its own listener instance,
            // all built with this activity.
            queryRow.setTag(index);
            queryRow.setOnClickListener(new QueryExpandListener(this));
            index++;
        }
        index = 0;
        for (LinearLayout queryItem : this.queryItems) {
            // Items get tags 0 to 13, counted across all panels rather than restarting in each
            // panel.
            queryItem.setTag(index);
            queryItem.setOnClickListener(new QueryItemClickListener(this));
            index++;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Holds comma-separated, 1-based row codes read under the key grxz.
        String operations = this.getIntent().getStringExtra("grxz");
        // The list is used only when a comma appears after the first character. "1,3" shows rows 0
        // and 2, while a lone "2" or a string starting with a comma shows none. split drops
        // trailing empty entries, so "1,3," also gives two codes.
        if (null != operations && operations.indexOf(",")>0) {
            String[] rows = operations.split(",");
            this.showRows(rows);
        }
        // 收起二级菜单：按子项行数上移隐藏
        int index = 0;
        // Runs whether or not any row was revealed.
        for (LinearLayout queryChild : this.queryChildren) {
            LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) queryChild.getLayoutParams();
            // Sets a negative margin of 61 per item: the first panel gets −61, and the second and
            // fourth, with five items each, get 5 × 61 = 305 as −305.
            lps.bottomMargin = this.childOffsets[index] * -1 * 61;
            // Asks for a new layout pass so the changed margin takes effect.
            queryChild.requestLayout();
            index++;
        }
    }

}
