/*
 * Checks the person's and the unit's home hosts, which are ActivityGroups. Menu items switch
 * embedded tabs and move the selection mark, a banner ViewPager scrolls on a timer that a swipe
 * restarts, and Back asks before returning to the login screen. checkMenu and checkBack run on
 * both hosts. idleFor, also used by QueryTest, advances Robolectric's main looper so delayed work
 * runs without real waiting.
 */
package com.pelronor.android.ui.hgsbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The two home tab hosts, the person's and the unit's. */
public class MainHostTest extends AppTest {
    /**
     * MENUS and MARKS are parallel: index i is the same menu item in both, and "" + i is the id of
     * the tab it opens.
     */
    static final int[] MENUS = { R.id.main_menu1, R.id.main_menu2, R.id.main_menu3, R.id.main_menu4,
            R.id.main_menu5, R.id.main_menu6, R.id.main_menu7 };
    static final int[] MARKS = { R.id.main_menu_selected1, R.id.main_menu_selected2,
            R.id.main_menu_selected3, R.id.main_menu_selected4, R.id.main_menu_selected5,
            R.id.main_menu_selected6, R.id.main_menu_selected7 };

    /** Clicks each menu item and checks the mark and the tab it opens (null: none). */
    static void checkMenu(ActivityGroup host, Class[] tabs) {
        for (int i = 0; i < MENUS.length; i++) {
            // After each click only the clicked item's mark may be visible; the tab is then looked
            // up by the string of its index, "0" to "6".
            click(host, MENUS[i]);
            for (int j = 0; j < MARKS.length; j++) {
                assertEquals(i == j, host.findViewById(MARKS[j]).getVisibility() == View.VISIBLE);
            }
            Activity tab = host.getLocalActivityManager().getActivity("" + i);
            assertEquals(tabs[i], tab == null ? null : tab.getClass());
        }
    }

    static void idleFor(long millis) {
        // Moves the main looper's clock forward by millis and runs every delayed message due in
        // that span; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void drag(ViewPager pager) {
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // A slow, short drag: the pager settles back on its page.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, y, 0));
        // x goes from 200 to 170 in six 5-pixel steps 200 ms apart, and the up event comes 1400 ms
        // after the down event.
        for (int step = 1; step <= 6; step++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 200 * step, MotionEvent.ACTION_MOVE,
                    200 - 5 * step, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 1400, MotionEvent.ACTION_UP, 170, y, 0));
    }

    /** Back asks to leave: "否" stays, "是" goes to the login screen. */
    static void checkBack(Activity host) {
        // onKeyDown is called directly, so only the host's own Back handling runs. The first
        // dialog is dismissed with the negative button and must leave the host running with
        // nothing started. The second is confirmed and must both start LoginActivity and finish
        // the host.
        host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_negative).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(host.isFinishing());
        assertNull(shadowOf(host).getNextStartedActivity());
        host.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.isFinishing());
    }

    @Test
    public void personMenuSwitchesTabs() throws Exception {
        MainActivity main = login(LoginTest.PERSON, "123456", MainActivity.class);
        checkMenu(main, main.tabClasses);
    }

    @Test
    public void bannersScrollAndASwipeRestartsTheTimer() throws Exception {
        MainActivity main = login(LoginTest.PERSON, "123456", MainActivity.class);
        ViewPager pager = main.viewPager;
        // Four banner pages. In looper time, the first auto-scroll has reached page 1 by 3000 ms,
        // and the drag comes at 5000 ms and settles back on page 1.
        assertEquals(4, pager.getAdapter().getCount());
        idleFor(3000);
        assertEquals(1, pager.getCurrentItem());
        idleFor(2000);
        drag(pager);
        idleFor(1500);
        int page = pager.getCurrentItem();
        // At 6500 ms the page is still 1, because the drag restarted the timer. Page 2 arrives by
        // 3100 ms after the drag, and page 3 by 3000 ms after that.
        assertEquals("the timer was restarted by the swipe", 1, page);
        idleFor(1600);
        assertEquals(2, pager.getCurrentItem());
        idleFor(3000);
        assertEquals("one auto-scroll was pending", 3, pager.getCurrentItem());
    }

    @Test
    public void personBackAsksToLeave() throws Exception {
        checkBack(login(LoginTest.PERSON, "123456", MainActivity.class));
    }

    @Test
    public void unitLogsInAndUsesItsHome() throws Exception {
        // A unit logs in with a unit code instead of an id card and lands on MainUnitActivity; its
        // tab "0" shows the unit's details.
        MainUnitActivity main = login("dw0001", "123456", MainUnitActivity.class);
        Activity details = main.getLocalActivityManager().getActivity("0");
        assertEquals("济南示例有限公司", LoginTest.text(details, R.id.unit_name));
        checkMenu(main, main.tabClasses);
        // The unit host's banner takes the same first step by 3000 ms.
        idleFor(3000);
        assertEquals(1, main.viewPager.getCurrentItem());
        checkBack(main);
    }
}
