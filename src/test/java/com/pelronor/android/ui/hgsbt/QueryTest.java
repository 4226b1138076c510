/*
 * Runs the person's and the unit's query tabs against served rows. prepare adds one current-year
 * row and one 2010 row for every query method, with a first column naming the method and the year,
 * so each list shows which call was made and for which year. checkScreens opens every item and
 * checks the first load, then checks that choosing 2010 brings the old row, either on picking or
 * after the query button. checkPanels checks the collapsible sections and their arrows. The
 * remaining tests cover an empty year, error replies and an empty result.
 */
package com.pelronor.android.ui.hgsbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pelronor.android.ui.hgsbt.codes.SessionManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowToast;

/** The Query tab and its fourteen screens, and the unit's five. */
public class QueryTest extends AppTest {
    /**
     * Order matters: method i backs item i and screen i of the person tab's targetActivities.
     */
    static final String[] PERSON_METHODS = { "getSiCBInfo", "getSiYLDetail", "getSiYBDetail",
            "getSiGSDetail", "getSiSYUDetail", "getSiSYDetail", "getSiYBAccount", "getSiYLAccount",
            "getSiYLAccountDetail", "getSiYLTreatment", "getSiYBTreatment", "getSiSYTreatment",
            "getSiGSTreatment", "getSiSYUTreatment" };
    /**
     * Same positional pairing for the unit tab.
     */
    static final String[] UNIT_METHODS = { "getDwCBInfo", "getDwHDInfo", "getDwJFInfo",
            "getDwQJInfo", "getDwDZInfo" };
    /** Screens whose parent is another screen that only differs in title and method. */
    static final List<Class> SUBCLASSES = List.of(InsuranceInfoActivity.class,
            MedPaymentActivity.class, InjPaymentActivity.class, PensionAccountActivity.class,
            MedTreatmentActivity.class, InjTreatmentActivity.class, UnitInsuranceInfoActivity.class,
            UnitPaymentInfoActivity.class, UnitTransferredInfoActivity.class);

    @Override
    void prepare(JSONObject data) throws Exception {
        for (String method : PERSON_METHODS) {
            // Each row's first column, such as "now-getSiCBInfo" or "old-getSiCBInfo", tells which
            // method and which year produced it; P0001 rows serve the person and U0001 rows the
            // unit.
            addRow(data, method, "P0001", YEAR, "now-" + method);
            addRow(data, method, "P0001", "2010", "old-" + method);
        }
        for (String method : UNIT_METHODS) {
            addRow(data, method, "U0001", YEAR, "now-" + method);
            addRow(data, method, "U0001", "2010", "old-" + method);
        }
    }

    static List<String> firstColumn(ListView list) {
        // Each row view is built through the adapter with no convertView and read for its column_1
        // text; the views exist only for this check.
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            texts.add(((TextView) row.findViewById(R.id.column_1)).getText().toString());
        }
        return texts;
    }

    /** Waits for a new list after the action and returns its first column. */
    static List<String> awaitRows(Activity screen, Runnable action) throws InterruptedException {
        ListView list = (ListView) screen.findViewById(R.id.listview);
        // The old adapter is kept so the wait ends only once a different adapter is set; the wait
        // relies on every load setting a new adapter.
        ListAdapter before = list.getAdapter();
        action.run();
        await(() -> list.getAdapter() != before);
        return firstColumn(list);
    }

    /** Waits for the list that a screen loads when it starts. */
    static List<String> awaitFirstRows(Activity screen) throws InterruptedException {
        ListView list = (ListView) screen.findViewById(R.id.listview);
        // Before the first load finishes there is no adapter, so any adapter means the rows are
        // in.
        await(() -> list.getAdapter() != null);
        return firstColumn(list);
    }

    static void pickYear(Activity screen, int year) {
        // Opens the year picker from ll_left and picks 1 January of the year; only the year is
        // used.
        click(screen, R.id.ll_left);
        pickDate(year, 0, 1);
    }

    /** Opens each item of a query tab, then runs its screen: current year, then 2010. */
    void checkScreens(Activity tab, int[] items, Class[] screens, String[] methods,
            List<Class> queryAtOnce) throws Exception {
        for (int i = 0; i < items.length; i++) {
            click(tab, items[i]);
            // The item click only queues an intent. start launches the screen from it so the
            // screen receives its extras.
            Intent intent = shadowOf(tab).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity screen = start(screens[i], intent);
            assertEquals(List.of("now-" + methods[i]), awaitFirstRows(screen));
            // A subclass screen only changes its parent's title and method, so after the first
            // load it skips the year check.
            if (SUBCLASSES.contains(screens[i])) {
                continue;
            }
            // Screens in queryAtOnce reload as soon as a year is picked. The rest first show the
            // picked year in R.id.year and reload only when lr is clicked.
            if (queryAtOnce.contains(screens[i])) {
                assertEquals(List.of("old-" + methods[i]), awaitRows(screen, () -> pickYear(screen, 2010)));
            } else {
                pickYear(screen, 2010);
                assertEquals("2010", ((TextView) screen.findViewById(R.id.year)).getText().toString());
                assertEquals(List.of("old-" + methods[i]), awaitRows(screen, () -> click(screen, R.id.lr)));
            }
        }
    }

    static void checkPanels(Activity tab, int[] rows, int[] panels, int[] arrows) {
        for (int i = 0; i < rows.length; i++) {
            // Each panel starts collapsed. One click expands it with a down arrow and a second
            // click collapses it with a right arrow. The 1000 ms of looper time lets any delayed
            // change finish before the check.
            View panel = tab.findViewById(panels[i]);
            assertEquals(View.GONE, panel.getVisibility());
            click(tab, rows[i]);
            MainHostTest.idleFor(1000);
            assertEquals(View.VISIBLE, panel.getVisibility());
            assertEquals(R.drawable.icon_arrow_down, arrow(tab, arrows[i]));
            click(tab, rows[i]);
            MainHostTest.idleFor(1000);
            assertEquals(View.GONE, panel.getVisibility());
            assertEquals(R.drawable.icon_arrow_right, arrow(tab, arrows[i]));
        }
    }

    static int arrow(Activity tab, int id) {
        // Robolectric's ShadowDrawable records which resource the background was created from,
        // which is how the two arrow images are told apart.
        return ((ShadowDrawable) shadowOf(tab.findViewById(id).getBackground())).getCreatedFromResId();
    }

    /**
     * Row, panel and arrow at the same index belong to one of the person tab's four sections.
     */
    static final int[] ROWS = { R.id.query_rl_01, R.id.query_rl_02, R.id.query_rl_03, R.id.query_rl_04 };
    static final int[] PANELS = { R.id.query_child_01, R.id.query_child_02, R.id.query_child_03,
            R.id.query_child_04 };
    static final int[] ARROWS = { R.id.query_iv_01, R.id.query_iv_02, R.id.query_iv_03, R.id.query_iv_04 };

    @Test
    public void personQueryPanelsOpenAndShut() throws Exception {
        MainActivity main = login(LoginTest.PERSON, "123456", MainActivity.class);
        click(main, R.id.main_menu2);
        // Tab "1" is the query tab opened by the second menu item.
        checkPanels(main.getLocalActivityManager().getActivity("1"), ROWS, PANELS, ARROWS);
    }

    @Test
    public void personQueryItemsOpenTheirScreens() throws Exception {
        MainActivity main = login(LoginTest.PERSON, "123456", MainActivity.class);
        click(main, R.id.main_menu2);
        QueryActivity query = (QueryActivity) main.getLocalActivityManager().getActivity("1");
        checkScreens(query, new int[] { R.id.query_child_cb_01, R.id.query_child_yl_01,
                R.id.query_child_yb_02, R.id.query_child_gs_03, R.id.query_child_syu_04,
                R.id.query_child_sy_05, R.id.query_child_ybzh_01, R.id.query_child_ylzh_02,
                R.id.query_child_ylzhmx_03, R.id.query_child_yldyxx_01, R.id.query_child_ybzyxx_02,
                R.id.query_child_sydyxx_03, R.id.query_child_gsdyxx_04, R.id.query_child_sydyxx_05 },
                query.targetActivities, PERSON_METHODS, List.of());
    }

    @Test
    public void unitQueryItemsOpenTheirScreens() throws Exception {
        MainUnitActivity main = login("dw0001", "123456", MainUnitActivity.class);
        click(main, R.id.main_menu2);
        QueryUnitActivity query = (QueryUnitActivity) main.getLocalActivityManager().getActivity("1");
        // The unit tab has three sections, not four.
        checkPanels(query, new int[] { R.id.query_rl_01, R.id.query_rl_02, R.id.query_rl_03 },
                new int[] { R.id.query_child_01, R.id.query_child_02, R.id.query_child_03 },
                new int[] { R.id.query_iv_01, R.id.query_iv_02, R.id.query_iv_03 });
        checkScreens(query, new int[] { R.id.query_child_cb_01, R.id.query_child_hd_01,
                R.id.query_child_jf_02, R.id.query_child_qj_03, R.id.query_child_dzj_01 },
                query.targetActivities, UNIT_METHODS,
                List.of(UnitApprovalInfoActivity.class, UnitArrearsInfoActivity.class));
    }

    @Test
    public void emptyYearSendsNothing() throws Exception {
        // The third argument of saveLogin is the person id and the fourth is the unit id, as the
        // next test shows by setting each to NOBODY in turn.
        SessionManager.saveLogin("", "", "P0001", "");
        PensionPaymentActivity payment = Robolectric.setupActivity(PensionPaymentActivity.class);
        awaitFirstRows(payment);
        // With the year field still empty after the first load, lr must not start a request, so no
        // progress dialog shows and the last toast asks for a year.
        click(payment, R.id.lr);
        assertFalse(payment.progressDialog.isShowing());
        PensionTreatmentActivity treatment = Robolectric.setupActivity(PensionTreatmentActivity.class);
        awaitFirstRows(treatment);
        click(treatment, R.id.lr);
        assertFalse(treatment.progressDialog.isShowing());
        assertEquals("请选择查询年度", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorReplyIsShownAndAnEmptyYearShowsTheEmptyView() throws Exception {
        SessionManager.saveLogin("", "", "NOBODY", "");
        // An unknown person id makes the first load fail, and the server's message is shown as a
        // toast.
        assertEquals("未查询到参保人员信息",
                awaitToast(() -> Robolectric.setupActivity(MatPaymentActivity.class)));
        SessionManager.saveLogin("", "", "P0001", "");
        MatPaymentActivity screen = Robolectric.setupActivity(MatPaymentActivity.class);
        awaitFirstRows(screen);
        // 1999 has no served rows, so the new adapter is empty and emptyView is visible.
        pickYear(screen, 1999);
        assertEquals(List.of(), awaitRows(screen, () -> click(screen, R.id.lr)));
        assertTrue(screen.emptyView.getVisibility() == View.VISIBLE);
        SessionManager.saveLogin("", "", "", "NOBODY");
        assertEquals("未查询到单位信息",
                awaitToast(() -> Robolectric.setupActivity(UnitApprovalInfoActivity.class)));
    }

    @Test
    public void rowCodesWithoutARowAreSkipped() throws Exception {
        // The grxz extra lists row codes. This tab has only four rows, so codes 5 and 7 must be
        // skipped without failing, while code 1 still shows the first row.
        QueryActivity query = start(QueryActivity.class, new Intent().putExtra("grxz", "1,5,7"));
        assertEquals(View.VISIBLE, query.findViewById(R.id.query_rl_01).getVisibility());
    }
}
