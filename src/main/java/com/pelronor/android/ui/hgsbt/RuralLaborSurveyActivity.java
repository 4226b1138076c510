/*
 * Collects a two-part radio-button survey and posts it. initViews finds every group, and
 * initListeners gives each group its own listener instance that holds this activity. submitSurvey
 * never reads the groups. It reads only the answer fields and sends each button's text, with the
 * session's aac001, under saveRuralLaborSurvey. What reaches the server is therefore what the
 * listeners last stored.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelronor.android.base.BaseActivity;
import com.pelronor.android.net.HttpClient;
import com.pelronor.android.ui.hgsbt.codes.SessionManager;
import com.pelronor.core.net.http.RequestParams;

/**
 * The rural labour survey. A question whose options span several radio groups has its groups
 * kept mutually exclusive by its listeners, which store the checked button in its answer field.
 */
public class RuralLaborSurveyActivity extends BaseActivity {
    // Part one: set while a listener clears a question's other rows.
    boolean syncingRows;
    /**
     * Groups are named by question and row. A question with several rows is one choice spread over
     * those rows.
     */
    RadioGroup question1Row1;
    RadioGroup question1Row2;
    RadioGroup question1Row3;
    RadioGroup question2Row1;
    RadioGroup question2Row2;
    RadioGroup question3Row1;
    RadioGroup question3Row2;
    /**
     * question4Group is the one part-one question held in a single group, and its listener is
     * RuralSurveyRadioSingleListener.
     */
    RadioGroup question4Group;
    RadioGroup question5Row1;
    RadioGroup question5Row2;
    RadioGroup question6Row1;
    RadioGroup question6Row2;
    RadioGroup question6Row3;
    RadioGroup question7Row1;
    RadioGroup question7Row2;
    RadioGroup question8Row1;
    RadioGroup question8Row2;
    RadioGroup question8Row3;
    RadioGroup question9Row1;
    RadioGroup question9Row2;
    RadioGroup question10Row1;
    RadioGroup question10Row2;
    RadioGroup question11Row1;
    RadioGroup question11Row2;
    /**
     * Each answer field holds the button its question's listeners last stored. initViews never
     * sets it, so it stays null until a choice is made, and answerText turns null into "".
     */
    RadioButton question1Answer;
    RadioButton question2Answer;
    RadioButton question3Answer;
    RadioButton question4Answer;
    RadioButton question5Answer;
    RadioButton question6Answer;
    RadioButton question7Answer;
    RadioButton question8Answer;
    RadioButton question9Answer;
    RadioButton question10Answer;
    RadioButton question11Answer;

    // Part two: set while a listener clears a question's other groups.
    boolean updatingChecks;
    /**
     * Part-two groups follow the same scheme with upper, middle and lower groups per question.
     * singleGroup is the only part-two question kept in one group.
     */
    RadioGroup firstQuestionUpperGroup;
    RadioGroup firstQuestionLowerGroup;
    RadioGroup secondQuestionUpperGroup;
    RadioGroup secondQuestionMiddleGroup;
    RadioGroup secondQuestionLowerGroup;
    RadioGroup thirdQuestionUpperGroup;
    RadioGroup thirdQuestionLowerGroup;
    RadioGroup fourthQuestionUpperGroup;
    RadioGroup fourthQuestionMiddleGroup;
    RadioGroup fourthQuestionLowerGroup;
    RadioGroup fifthQuestionUpperGroup;
    RadioGroup fifthQuestionLowerGroup;
    RadioGroup sixthQuestionUpperGroup;
    RadioGroup sixthQuestionLowerGroup;
    RadioGroup singleGroup;
    /**
     * Same rule as part one: null until a listener stores a choice, and sent as "" while null.
     */
    RadioButton firstQuestionAnswer;
    RadioButton secondQuestionAnswer;
    RadioButton thirdQuestionAnswer;
    RadioButton fourthQuestionAnswer;
    RadioButton fifthQuestionAnswer;
    RadioButton sixthQuestionAnswer;
    RadioButton singleGroupAnswer;

    /**
     * Private, unlike the groups and answers, which the listener classes in this package read and
     * write.
     */
    private Button submitButton;
    /**
     * Built in onCreate and shared with RuralLaborSubmitCallback, which shows it when the request
     * starts and dismisses it on success or failure.
     */
    Dialog progressDialog;

    @Override
    protected Activity initLayout() {
        // requestWindowFeature has to come before setContentView, so the custom title bar is
        // requested first.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.rural_labor_survey);
        setTitleBar(R.drawable.tb_button_back_select, "", 0, "农村劳动力调查", 0, "");
        return this;
    }

    @Override
    protected void initViews() {
        // Every id here must exist in rural_labor_survey. A missing one leaves its field null, and
        // initListeners would then throw on that group.
        question1Row1 = (RadioGroup) findViewById(R.id.question1Row1);
        question1Row2 = (RadioGroup) findViewById(R.id.question1Row2);
        question1Row3 = (RadioGroup) findViewById(R.id.question1Row3);
        question2Row1 = (RadioGroup) findViewById(R.id.question2Row1);
        question2Row2 = (RadioGroup) findViewById(R.id.question2Row2);
        question3Row1 = (RadioGroup) findViewById(R.id.question3Row1);
        question3Row2 = (RadioGroup) findViewById(R.id.question3Row2);
        question4Group = (RadioGroup) findViewById(R.id.question4Group);
        question5Row1 = (RadioGroup) findViewById(R.id.question5Row1);
        question5Row2 = (RadioGroup) findViewById(R.id.question5Row2);
        question6Row1 = (RadioGroup) findViewById(R.id.question6Row1);
        question6Row2 = (RadioGroup) findViewById(R.id.question6Row2);
        question6Row3 = (RadioGroup) findViewById(R.id.question6Row3);
        question7Row1 = (RadioGroup) findViewById(R.id.question7Row1);
        question7Row2 = (RadioGroup) findViewById(R.id.question7Row2);
        question8Row1 = (RadioGroup) findViewById(R.id.question8Row1);
        question8Row2 = (RadioGroup) findViewById(R.id.question8Row2);
        question8Row3 = (RadioGroup) findViewById(R.id.question8Row3);
        question9Row1 = (RadioGroup) findViewById(R.id.question9Row1);
        question9Row2 = (RadioGroup) findViewById(R.id.question9Row2);
        question10Row1 = (RadioGroup) findViewById(R.id.question10Row1);
        question10Row2 = (RadioGroup) findViewById(R.id.question10Row2);
        question11Row1 = (RadioGroup) findViewById(R.id.question11Row1);
        question11Row2 = (RadioGroup) findViewById(R.id.question11Row2);

        // Part two's groups are looked up the same way. Every one of these fifteen gets a listener
        // below, so all of them must be in the layout.
        firstQuestionUpperGroup = (RadioGroup) findViewById(R.id.firstQuestionUpperGroup);
        firstQuestionLowerGroup = (RadioGroup) findViewById(R.id.firstQuestionLowerGroup);
        secondQuestionUpperGroup = (RadioGroup) findViewById(R.id.secondQuestionUpperGroup);
        secondQuestionMiddleGroup = (RadioGroup) findViewById(R.id.secondQuestionMiddleGroup);
        secondQuestionLowerGroup = (RadioGroup) findViewById(R.id.secondQuestionLowerGroup);
        thirdQuestionUpperGroup = (RadioGroup) findViewById(R.id.thirdQuestionUpperGroup);
        thirdQuestionLowerGroup = (RadioGroup) findViewById(R.id.thirdQuestionLowerGroup);
        fourthQuestionUpperGroup = (RadioGroup) findViewById(R.id.fourthQuestionUpperGroup);
        fourthQuestionMiddleGroup = (RadioGroup) findViewById(R.id.fourthQuestionMiddleGroup);
        fourthQuestionLowerGroup = (RadioGroup) findViewById(R.id.fourthQuestionLowerGroup);
        fifthQuestionUpperGroup = (RadioGroup) findViewById(R.id.fifthQuestionUpperGroup);
        fifthQuestionLowerGroup = (RadioGroup) findViewById(R.id.fifthQuestionLowerGroup);
        sixthQuestionUpperGroup = (RadioGroup) findViewById(R.id.sixthQuestionUpperGroup);
        sixthQuestionLowerGroup = (RadioGroup) findViewById(R.id.sixthQuestionLowerGroup);
        singleGroup = (RadioGroup) findViewById(R.id.singleGroup);

        // The answer buttons are not looked up here; they stay null until the listeners set them.
        submitButton = (Button) findViewById(R.id.rural_labor_submit);
    }

    @Override
    protected void initListeners() {
        // Part one: each group gets the listener written for its question and row.
        question1Row1.setOnCheckedChangeListener(new RuralSurveyRadioTripleQListener(this));
        // Every group gets a new listener instance, even where rows of one question share a
        // listener class. Listeners therefore share state only through this activity's fields.
        question1Row2.setOnCheckedChangeListener(new RuralSurveyRadioTripleQListener(this));
        question1Row3.setOnCheckedChangeListener(new RuralSurveyRadioTripleQListener(this));
        // Question 2's two rows share one listener class, while question 3 uses a different class
        // per row, so classes are assigned group by group rather than per question.
        question2Row1.setOnCheckedChangeListener(new RuralSurveyRadioPairListener(this));
        question2Row2.setOnCheckedChangeListener(new RuralSurveyRadioPairListener(this));
        question3Row1.setOnCheckedChangeListener(new RuralSurveyRadioPairJListener(this));
        question3Row2.setOnCheckedChangeListener(new RuralSurveyRadioPairKListener(this));
        question4Group.setOnCheckedChangeListener(new RuralSurveyRadioSingleListener(this));
        question5Row1.setOnCheckedChangeListener(new RuralSurveyRadioPairMListener(this));
        question5Row2.setOnCheckedChangeListener(new RuralSurveyRadioPairNListener(this));
        question6Row1.setOnCheckedChangeListener(new RuralSurveyRadioTripleOListener(this));
        question6Row2.setOnCheckedChangeListener(new RuralSurveyRadioTriplePListener(this));
        // In question 6 only Row1 gets the O listener; Row2 and Row3 both get the P one.
        question6Row3.setOnCheckedChangeListener(new RuralSurveyRadioTriplePListener(this));
        question7Row1.setOnCheckedChangeListener(new RuralSurveyRadioPairAnListener(this));
        question7Row2.setOnCheckedChangeListener(new RuralSurveyRadioPairAnListener(this));
        // Question 8's three rows each get a different listener class, as do the rows of questions
        // 9 to 11 below.
        question8Row1.setOnCheckedChangeListener(new RuralSurveyRadioTripleListener(this));
        question8Row2.setOnCheckedChangeListener(new RuralSurveyRadioTripleBListener(this));
        question8Row3.setOnCheckedChangeListener(new RuralSurveyRadioTripleCListener(this));
        question9Row1.setOnCheckedChangeListener(new RuralSurveyRadioPairDListener(this));
        question9Row2.setOnCheckedChangeListener(new RuralSurveyRadioPairEListener(this));
        question10Row1.setOnCheckedChangeListener(new RuralSurveyRadioPairFListener(this));
        question10Row2.setOnCheckedChangeListener(new RuralSurveyRadioPairGListener(this));
        question11Row1.setOnCheckedChangeListener(new RuralSurveyRadioPairHListener(this));
        question11Row2.setOnCheckedChangeListener(new RuralSurveyRadioPairIListener(this));

        // Part two.
        firstQuestionUpperGroup.setOnCheckedChangeListener(new RuralLaborGroupListenerV(this));
        // In part two the first and sixth questions share one listener class across their groups,
        // while the third, fourth and fifth use one class per group.
        firstQuestionLowerGroup.setOnCheckedChangeListener(new RuralLaborGroupListenerV(this));
        secondQuestionUpperGroup.setOnCheckedChangeListener(new RuralLaborThreeGroupListener(this));
        secondQuestionMiddleGroup.setOnCheckedChangeListener(new RuralLaborThreeGroupListener(this));
        secondQuestionLowerGroup.setOnCheckedChangeListener(new RuralLaborThreeGroupListener(this));
        thirdQuestionUpperGroup.setOnCheckedChangeListener(new RuralLaborTwoGroupListener(this));
        thirdQuestionLowerGroup.setOnCheckedChangeListener(new RuralLaborTwoGroupAltListener(this));
        fourthQuestionUpperGroup.setOnCheckedChangeListener(new RuralLaborThreeGroupListenerB(this));
        fourthQuestionMiddleGroup.setOnCheckedChangeListener(new RuralLaborThreeGroupListenerC(this));
        fourthQuestionLowerGroup.setOnCheckedChangeListener(new RuralLaborThreeGroupListenerD(this));
        fifthQuestionUpperGroup.setOnCheckedChangeListener(new RuralLaborPairListener(this));
        fifthQuestionLowerGroup.setOnCheckedChangeListener(new RuralLaborPairAltListener(this));
        sixthQuestionUpperGroup.setOnCheckedChangeListener(new RuralLaborPairListenerE(this));
        sixthQuestionLowerGroup.setOnCheckedChangeListener(new RuralLaborPairListenerE(this));
        // singleGroup alone gets RuralLaborSingleGroupListener.
        singleGroup.setOnCheckedChangeListener(new RuralLaborSingleGroupListener(this));

        submitButton.setOnClickListener(new RuralLaborSubmitClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created right after super.onCreate, well before a submit click can reach
        // RuralLaborSubmitCallback, which shows it.
        this.progressDialog = createProgressDialog("正在提交,请稍候...", R.color.col_black);
    }

    /**
     * Sends every question's chosen option text, "" for a question left unanswered.
     */
    void submitSurvey() {
        RequestParams params = new RequestParams();
        // The parameters are aac001 plus eighteen answers: question1 to question11, firstQuestion
        // to sixthQuestion, and singleGroup.
        params.put("aac001", SessionManager.getPersonId());
        // Nothing checks that the survey is complete: one with no choices still goes out with
        // every answer "".
        params.put("question1", answerText(question1Answer));
        params.put("question2", answerText(question2Answer));
        params.put("question3", answerText(question3Answer));
        params.put("question4", answerText(question4Answer));
        params.put("question5", answerText(question5Answer));
        params.put("question6", answerText(question6Answer));
        params.put("question7", answerText(question7Answer));
        params.put("question8", answerText(question8Answer));
        params.put("question9", answerText(question9Answer));
        params.put("question10", answerText(question10Answer));
        params.put("question11", answerText(question11Answer));
        params.put("firstQuestion", answerText(firstQuestionAnswer));
        params.put("secondQuestion", answerText(secondQuestionAnswer));
        params.put("thirdQuestion", answerText(thirdQuestionAnswer));
        params.put("fourthQuestion", answerText(fourthQuestionAnswer));
        params.put("fifthQuestion", answerText(fifthQuestionAnswer));
        params.put("sixthQuestion", answerText(sixthQuestionAnswer));
        params.put("singleGroup", answerText(singleGroupAnswer));
        // The callback is given this activity so it can reach progressDialog and showMessage.
        HttpClient.getInstance(context).request("saveRuralLaborSurvey", params,
                new RuralLaborSubmitCallback(this));
    }

    /** The button's text, or "" when no button is chosen. */
    private static String answerText(RadioButton answer) {
        // The button's visible text is what gets sent, not its id, so changing an option's label
        // in the layout changes the submitted value.
        return answer == null ? "" : answer.getText().toString();
    }
}
