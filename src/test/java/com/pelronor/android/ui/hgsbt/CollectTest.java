/*
 * Drives the two forms reached from the seventh home tab, then reads back what savedData returns
 * to see the codes each form stored. The data-form test shows that a missing id card stops the
 * save before any request, and that spinner positions and the picked date are stored as codes and
 * text. The survey tests show that the rows of one question act as a single radio group and which
 * answer values a submit stores. check is the shared step that ticks one radio button by its index
 * within a group.
 */
package com.pelronor.android.ui.hgsbt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The data form and the rural-labour survey, from the seventh tab. */
public class CollectTest extends AppTest {

    /**
     * Ticks the option-th child of the RadioGroup with that id, so option counts children in
     * layout order, not button ids, and the cast fails if that child is not a RadioButton.
     * setChecked on a grouped RadioButton goes through the group's checked-change handling, so the
     * screen reacts as it would to a tap.
     */
    static void check(Activity screen, int group, int option) {
        ((RadioButton) ((RadioGroup) screen.findViewById(group)).getChildAt(option)).setChecked(true);
    }

    @Test
    public void dataFormIsSavedWithCodes() throws Exception {
        // Tab ids are zero-based strings, so "6" is the seventh tab; the form is then opened from
        // that tab's data-collect entry.
        Activity tab = ToolsTest.tab(R.id.main_menu7, "6");
        DataCollectActivity form = ToolsTest.open(tab, R.id.icollection_data_collect, DataCollectActivity.class);
        type(form, R.id.data_collect_name, "王五");
        // Only the name is filled, so the save must stop at the id-card check: its toast is the
        // latest, and the progress dialog was never shown, meaning no request went out.
        click(form, R.id.data_collect_save);
        assertEquals("身份证号码不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse("nothing was sent", ShadowDialog.getShownDialogs().contains(form.progressDialog));

        type(form, R.id.data_collect_idcard, "370102198505051111");
        ((Spinner) form.findViewById(R.id.data_collect_sex)).setSelection(1);
        ((Spinner) form.findViewById(R.id.data_collect_nation)).setSelection(8);
        click(form, R.id.data_collect_date);
        // pickDate takes a zero-based month, so (1985, 4, 5) is shown as 1985-05-05.
        pickDate(1985, 4, 5);
        assertEquals("1985-05-05", LoginTest.text(form, R.id.data_collect_date));

        // Unlike the validation toast, which is read at once, the success toast is awaited,
        // because the save completes later; only after it does the test read the stored record.
        assertEquals("保存成功", awaitToast(() -> click(form, R.id.data_collect_save)));
        // Index 0 relies on the collections list holding only this save.
        JSONObject saved = savedData().getJSONArray("collections").getJSONObject(0);
        // The record uses codes as keys: aac003 holds the name, aac004 the sex code, aac005 the
        // nation code and aac006 the birth date.
        assertEquals("王五", saved.getString("aac003"));
        assertEquals("2", saved.getString("aac004"));
        assertEquals("09", saved.getString("aac005"));
        assertEquals("1985-05-05", saved.getString("aac006"));
    }

    @Test
    public void surveyAnswersAreSent() throws Exception {
        Activity tab = ToolsTest.tab(R.id.main_menu7, "6");
        RuralLaborSurveyActivity survey = ToolsTest.open(tab, R.id.icollection_rural_labor,
                RuralLaborSurveyActivity.class);
        // The expected values number answers consecutively across a question's rows. Question 1's
        // second row at index 1 is answer 4, so its first row holds two options.
        check(survey, R.id.question1Row2, 1);
        check(survey, R.id.question4Group, 0);
        check(survey, R.id.fourthQuestionLowerGroup, 0);
        check(survey, R.id.singleGroup, 1);
        assertEquals("提交成功", awaitToast(() -> click(survey, R.id.rural_labor_submit)));
        // Stored under the surveys list, with aac001 set to the logged-in person's id.
        JSONObject saved = savedData().getJSONArray("surveys").getJSONObject(0);
        assertEquals("P0001", saved.getString("aac001"));
        assertEquals("4", saved.getString("question1"));
        assertEquals("1", saved.getString("question4"));
        assertEquals("5", saved.getString("fourthQuestion"));
        assertEquals("2", saved.getString("singleGroup"));
        // A question left unanswered is still stored, as an empty string.
        assertEquals("", saved.getString("question2"));
    }

    /** Checking in one row of a question clears its other rows and keeps one answer. */
    @Test
    public void aRowChangeKeepsOneAnswerPerQuestion() throws Exception {
        // Starts without an intent or a login, since only the on-screen radio state is checked.
        RuralLaborSurveyActivity survey = start(RuralLaborSurveyActivity.class, null);
        // Each inner array lists every RadioGroup that makes up one question, whether it is named
        // as a row or as an upper, middle or lower group.
        int[][] questions = {
                { R.id.question1Row1, R.id.question1Row2, R.id.question1Row3 },
                { R.id.question3Row1, R.id.question3Row2 },
                { R.id.question6Row1, R.id.question6Row2, R.id.question6Row3 },
                { R.id.question8Row1, R.id.question8Row2, R.id.question8Row3 },
                { R.id.question11Row1, R.id.question11Row2 },
                { R.id.secondQuestionUpperGroup, R.id.secondQuestionMiddleGroup, R.id.secondQuestionLowerGroup },
                { R.id.fourthQuestionUpperGroup, R.id.fourthQuestionMiddleGroup, R.id.fourthQuestionLowerGroup },
                { R.id.fifthQuestionUpperGroup, R.id.fifthQuestionLowerGroup },
                { R.id.sixthQuestionUpperGroup, R.id.sixthQuestionLowerGroup } };
        for (int[] rows : questions) {
            for (int picked = 0; picked < rows.length; picked++) {
                // After ticking the first option of one row, only that row may hold a checked
                // button. Every other row must report -1 from getCheckedRadioButtonId, meaning
                // none is checked.
                check(survey, rows[picked], 0);
                for (int other = 0; other < rows.length; other++) {
                    int checked = ((RadioGroup) survey.findViewById(rows[other])).getCheckedRadioButtonId();
                    assertEquals(other == picked, checked != -1);
                }
            }
        }
        // The loops end on each question's last row at index 0. For question 1 that is answer 5,
        // after two rows of two options. For question 4 it is also 5, the same value the submit
        // test stores for its lower group.
        assertEquals("5", survey.question1Answer.getText().toString());
        assertEquals("5", survey.fourthQuestionAnswer.getText().toString());
        assertFalse(survey.syncingRows || survey.updatingChecks);
        // Ticking rows must never start another screen.
        assertNull(shadowOf(survey).getNextStartedActivity());
    }
}
