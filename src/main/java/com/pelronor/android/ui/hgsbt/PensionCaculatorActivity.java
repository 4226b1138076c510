/*
 * Estimates monthly pension contributions from a wage, an average wage, and employer and employee
 * rates given as percents. Each of the three calc methods first clamps the wage into the 60%–300%
 * band of the average with clampBase. It then multiplies the clamped wage by toRate, which is the
 * summed percents over 100. onCreate sets the rate fields to 20 and 8, and the submit and back
 * handlers are handed this activity.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;

public class PensionCaculatorActivity extends BaseActivity {
    LinearLayout inputLayout;
    LinearLayout resultLayout;
    EditText salaryEdit;
    EditText aveEdit;
    EditText unitRateEdit;
    EditText personalRateEdit;

    TextView totalText;
    TextView unitPayText;
    TextView personalPayText;

    private Button calculateButton;
    private Button backButton;

    @Override
    protected Activity initLayout() {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.pensioncaculator);
        setTitleBar(R.drawable.tb_button_back_select, "", 0, "基本养老保险计算", 0, "");
        return this;
    }

    @Override
    protected void initViews() {
        this.inputLayout = (LinearLayout) this.findViewById(R.id.pension_caculator_parall);
        this.resultLayout = (LinearLayout) this.findViewById(R.id.pension_caculator_resultll);
        this.salaryEdit = (EditText) this.findViewById(R.id.pension_caculator_salary);
        this.aveEdit = (EditText) this.findViewById(R.id.pension_caculator_ave);
        this.unitRateEdit = (EditText) this.findViewById(R.id.pension_caculator_unitrate);
        this.personalRateEdit = (EditText) this.findViewById(R.id.pension_caculator_personalrate);
        this.totalText = (TextView) this.findViewById(R.id.pension_caculator_total);
        this.unitPayText = (TextView) this.findViewById(R.id.pension_caculator_unitpay);
        this.personalPayText = (TextView) this.findViewById(R.id.pension_caculator_personalpay);
        this.calculateButton = (Button) this.findViewById(R.id.pension_caculator_caculate);
        this.backButton = (Button) this.findViewById(R.id.pension_caculator_back);
    }

    @Override
    protected void initListeners() {
        this.calculateButton.setOnClickListener(new CalculatorSubmitListener(this));
        this.backButton.setOnClickListener(new CalculatorBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The edits are used right after super.onCreate returns, so they must already be bound by
        // then. The values 20 and 8 are only starting values that the user can change.
        this.unitRateEdit.setText("20");
        this.personalRateEdit.setText("8");
    }

    /**
     * Gives the employer share only, because the personal rate is passed as 0. With wage 8000,
     * average 5000 and rate 20, the result is 8000 × 0.20 = 1600.
     */
    final float calcUnitPay(float salary,float ave,float rate){
        float result = 0;
        salary = clampBase(salary,ave);
        result = salary*toRate(rate,0);
        return result;
    }

    /**
     * Gives the employee share only, mirroring calcUnitPay. Wage 8000, average 5000 and rate 8
     * give 8000 × 0.08 = 640.
     */
    final float calcPersonalPay(float salary,float ave,float rate){
        float result = 0;
        salary = clampBase(salary,ave);
        result = salary * toRate(0,rate);
        return result;
    }

    /**
     * Gives both shares at once: 8000 × (20 + 8) / 100 = 2240. That equals the sum of the two
     * single-share results for the same inputs.
     */
    final float calcPay(float salary,float ave,float unitRate,float personalRate){
        float result = 0;
        salary = clampBase(salary,ave);
        result = salary * toRate(unitRate,personalRate);
        return result;
    }

    // 缴费基数限定在平均工资的60%到300%之间
    private float clampBase(float base,float ave){
        // With an average of 5000, a wage of 2000 is raised to 3000, 20000 is lowered to 15000 and
        // 8000 is kept. Any zero or negative wage becomes 0. With an average of 0, any positive
        // wage exceeds 0 × 3 and also drops to 0.
        if(base<=0){
            base = 0;
        }else if(base<ave*0.6 && base>0){
            base = (float) (ave*0.6);
        }else if(base>ave*3 && base>0){
            base = ave*3;
        }
        return base;
    }

    /**
     * Adds the two percents before dividing, so 20 and 8 become 0.28. Passing 0 for one side
     * yields a single share.
     */
    private float toRate(float unitRate,float personalRate){
        return (unitRate+personalRate)/100;
    }
}
