/*
 * Drives the tools tab's calculators, the feedback tab and the settings tab through their views
 * under Robolectric, and logs in afresh for each tab. tab picks a menu item and fetches that tab's
 * activity from the LocalActivityManager by its string id. open launches a tool from that tab, and
 * calculate fills a form, presses its button and reads one result field. Error cases are checked
 * against the text of the latest toast.
 */
package com.pelronor.android.ui.hgsbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The calculators, feedback and the settings tab. */
public class ToolsTest extends AppTest {
    /**
     * This is the toast every calculator is expected to show when a field holds something that is
     * not a number, such as ".".
     */
    static final String NOT_A_NUMBER = "请输入正确的数字";

    /** Logs in and returns the tab opened by the given menu item. */
    static Activity tab(int menu, String id) throws Exception {
        MainActivity main = login(LoginTest.PERSON, "123456", MainActivity.class);
        click(main, menu);
        // The id must match the one the main screen gave the tab; these tests pair main_menu6 with
        // "5", main_menu5 with "4" and main_menu4 with "3". An unknown id gives null.
        return main.getLocalActivityManager().getActivity(id);
    }

    static <T extends Activity> T open(Activity tab, int item, Class<T> type) {
        click(tab, item);
        // getNextStartedActivity removes the intent the click queued, so each open sees only its
        // own launch.
        return start(type, shadowOf(tab).getNextStartedActivity());
    }

    static String calculate(Activity screen, int button, int result, int[] fields, String... values) {
        // values pairs with fields by position; extra values are ignored, and too few throw
        // ArrayIndexOutOfBoundsException before the button is pressed.
        for (int i = 0; i < fields.length; i++) {
            type(screen, fields[i], values[i]);
        }
        click(screen, button);
        return LoginTest.text(screen, result);
    }

    @Test
    public void pensionCalculatorsComputeAndClampTheBase() throws Exception {
        Activity tools = tab(R.id.main_menu6, "5");
        PensionCaculatorActivity pension = open(tools, R.id.ins_tools_pension, PensionCaculatorActivity.class);
        int[] fields = { R.id.pension_caculator_salary, R.id.pension_caculator_ave };
        int go = R.id.pension_caculator_caculate;
        // 4000 lies inside the clamp for an average of 5000 (3000 to 15000), so it is the base:
        // 20% for the unit (800) plus 8% personal (320) makes 1120.
        assertEquals("1120.0", calculate(pension, go, R.id.pension_caculator_total, fields, "4000", "5000"));
        assertEquals("800.0", LoginTest.text(pension, R.id.pension_caculator_unitpay));
        assertEquals("320.0", LoginTest.text(pension, R.id.pension_caculator_personalpay));
        assertEquals(View.VISIBLE, pension.resultLayout.getVisibility());
        click(pension, R.id.pension_caculator_back);
        assertEquals(View.GONE, pension.resultLayout.getVisibility());
        assertEquals(View.VISIBLE, pension.inputLayout.getVisibility());
        // 1000 is raised to the floor of 60% of the average, which is 3000, and 28% of 3000 is
        // 840; likewise 20000 is cut to the 300% cap of 15000, giving 4200.
        assertEquals("840.0", calculate(pension, go, R.id.pension_caculator_total, fields, "1000", "5000"));
        assertEquals("4200.0", calculate(pension, go, R.id.pension_caculator_total, fields, "20000", "5000"));
        type(pension, R.id.pension_caculator_ave, "");
        click(pension, go);
        assertEquals("请输入本市上年平均工资", ShadowToast.getTextOfLatestToast());
        type(pension, R.id.pension_caculator_ave, ".");
        click(pension, go);
        assertEquals(NOT_A_NUMBER, ShadowToast.getTextOfLatestToast());

        UnemployCaculatorActivity unemploy = open(tools, R.id.ins_tools_unemploy, UnemployCaculatorActivity.class);
        int[] inputs = { R.id.unemploy_caculator_salary, R.id.unemploy_caculator_ave,
                R.id.unemploy_caculator_unitrate, R.id.unemploy_caculator_personalrate };
        go = R.id.unemploy_caculator_caculate;
        int total = R.id.unemploy_caculator_total;
        // 2000 is raised to the 3000 floor, so 1.5% gives 45, 0.5% gives 15 and the total is 60;
        // with 20000 the base is the 15000 cap, and 2% of that is 300.
        assertEquals("60.0", calculate(unemploy, go, total, inputs, "2000", "5000", "1.5", "0.5"));
        assertEquals("45.0", LoginTest.text(unemploy, R.id.unemploy_caculator_unitpay));
        assertEquals("15.0", LoginTest.text(unemploy, R.id.unemploy_caculator_personalpay));
        assertEquals("300.0", calculate(unemploy, go, total, inputs, "20000", "5000", "1.5", "0.5"));
        click(unemploy, R.id.unemploy_caculator_back);
        assertEquals(View.GONE, unemploy.resultLayout.getVisibility());
        type(unemploy, R.id.unemploy_caculator_salary, "");
        click(unemploy, go);
        assertEquals("请输入您的月工资", ShadowToast.getTextOfLatestToast());
        type(unemploy, R.id.unemploy_caculator_salary, ".");
        click(unemploy, go);
        assertEquals(NOT_A_NUMBER, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void retirementCalculatorComputesAndClampsTheBase() throws Exception {
        RetirePensionCaculateActivity retire = open(tab(R.id.main_menu6, "5"), R.id.ins_tools_retire,
                RetirePensionCaculateActivity.class);
        int[] fields = { R.id.retire_caculator_salary, R.id.retire_caculator_ave, R.id.retire_caculator_age,
                R.id.retire_caculator_account, R.id.retire_caculator_personalrate,
                R.id.retire_caculator_workerrate, R.id.retire_caculator_expect };
        int go = R.id.retire_caculator_caculate;
        int result = R.id.retire_caculator_pension;
        String atBase = calculate(retire, go, result, fields, "5000", "5000", "35", "10000", "3", "1", "3000");
        // The result is compared as a number within 0.05, not as exact text.
        assertEquals(3286.35, Double.parseDouble(atBase), 0.05);
        assertEquals(View.VISIBLE, retire.resultLayout.getVisibility());
        assertEquals(View.GONE, retire.inputLayout.getVisibility());
        click(retire, R.id.retire_caculator_back);
        assertEquals(View.VISIBLE, retire.inputLayout.getVisibility());
        // The clamp is checked by equality: 1000 and 3000 both land on the 60% floor of 5000, and
        // 20000 and 15000 both land on the 300% cap, so each pair must print the same pension.
        String low = calculate(retire, go, result, fields, "1000", "5000", "35", "10000", "3", "1", "3000");
        assertEquals(low, calculate(retire, go, result, fields, "3000", "5000", "35", "10000", "3", "1", "3000"));
        String high = calculate(retire, go, result, fields, "20000", "5000", "35", "10000", "3", "1", "3000");
        assertEquals(high, calculate(retire, go, result, fields, "15000", "5000", "35", "10000", "3", "1", "3000"));
        // A negative account balance gets its own message, not the generic number error.
        type(retire, R.id.retire_caculator_account, "-1");
        click(retire, go);
        assertEquals("帐户累积的养老金额不能小于0", ShadowToast.getTextOfLatestToast());
        type(retire, R.id.retire_caculator_account, ".");
        click(retire, go);
        assertEquals(NOT_A_NUMBER, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsConfirmedAndSent() throws Exception {
        MeaningActivity feedback = (MeaningActivity) tab(R.id.main_menu5, "4");
        click(feedback, R.id.meaning_submit);
        assertEquals("请输入您的问题、意见和建议!", ShadowToast.getTextOfLatestToast());
        // new char[201] holds only '\0', so the replace yields 201 copies of one character, one
        // past the 200-character limit.
        type(feedback, R.id.meaning_input, new String(new char[201]).replace('\0', '长'));
        click(feedback, R.id.meaning_submit);
        assertEquals("您输入的内容已必须在200字以内!", ShadowToast.getTextOfLatestToast());
        // Neither rejected input may open the confirmation dialog.
        assertFalse("nothing asked or sent", shown(com.pelronor.android.ui.ConfirmDialog.class));

        type(feedback, R.id.meaning_input, "希望增加医保查询");
        click(feedback, R.id.meaning_submit);
        // Valid text first opens a dialog; the success toast must follow only once its positive
        // button is clicked.
        View confirm = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive);
        assertEquals("问题提交成功,感谢你对我们工作的支持,谢谢!", awaitToast(confirm::performClick));
        // After sending, the input must be empty, and the first entry of the saved feedback list
        // must carry aac001 "P0001" and the text.
        assertEquals("", LoginTest.text(feedback, R.id.meaning_input));
        JSONObject stored = savedData().getJSONArray("feedback").getJSONObject(0);
        assertEquals("P0001", stored.getString("aac001"));
        assertEquals("希望增加医保查询", stored.getString("content"));
    }

    @Test
    public void settingsItemsOpenTheirScreens() throws Exception {
        Activity settings = tab(R.id.main_menu4, "3");
        click(settings, R.id.system_setting_feedback);
        assertEquals(MeaningActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        click(settings, R.id.system_setting_relogin);
        // The earlier getNextStartedActivity call consumed the feedback intent, so this call reads
        // the relogin launch.
        assertTrue(shadowOf(settings).getNextStartedActivity().getComponent().getClassName()
                .equals(LoginActivity.class.getName()));
    }
}
