/*
 * Estimates a monthly retirement pension from wage, average wage, current and retirement age,
 * account balance and two rates. initViews binds the edits and result views, and onCreate prefills
 * the retirement age with 65. calcPension sums two parts after clampBase clamps the wage. The
 * first part is the balance plus projected yearly contributions, compounded at the personal rate
 * and spread over 120 months. The second is a basic part of 20% of the average wage, raised by the
 * worker rate for each remaining year.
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

public class RetirePensionCaculateActivity extends BaseActivity {
    LinearLayout inputLayout;
    LinearLayout resultLayout;
    EditText salaryEdit;
    EditText aveEdit;
    EditText ageEdit;
    EditText ageTxEdit;
    EditText accountEdit;
    EditText personalRateEdit;
    EditText workerRateEdit;
    EditText expectEdit;

    TextView ageText;
    TextView ageTxText;
    TextView pensionText;

    private TextView planText;
    private Button calculateButton;
    private Button backButton;
    @Override
    protected Activity initLayout() {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.retirepensioncaculate);
        setTitleBar(R.drawable.tb_button_back_select,"", 0,"退休养老保险金计算",0, "");
        return this;
    }

    @Override
    protected void initViews() {
        this.inputLayout = (LinearLayout) this.findViewById(R.id.retire_caculator_parall);
        this.resultLayout = (LinearLayout) this.findViewById(R.id.retire_caculator_resultll);
        this.salaryEdit = (EditText) this.findViewById(R.id.retire_caculator_salary);
        this.aveEdit = (EditText) this.findViewById(R.id.retire_caculator_ave);
        this.ageEdit = (EditText) this.findViewById(R.id.retire_caculator_age);
        this.ageTxEdit = (EditText) this.findViewById(R.id.retire_caculator_age_tx);
        this.accountEdit = (EditText) this.findViewById(R.id.retire_caculator_account);
        this.personalRateEdit = (EditText) this.findViewById(R.id.retire_caculator_personalrate);
        this.workerRateEdit = (EditText) this.findViewById(R.id.retire_caculator_workerrate);
        this.expectEdit = (EditText) this.findViewById(R.id.retire_caculator_expect);
        this.ageText = (TextView) this.findViewById(R.id.retire_caculator_age_2);
        this.ageTxText = (TextView) this.findViewById(R.id.retire_caculator_age_tx_2);
        this.pensionText = (TextView) this.findViewById(R.id.retire_caculator_pension);
        this.planText = (TextView) this.findViewById(R.id.retire_caculator_plan);
        this.calculateButton = (Button) this.findViewById(R.id.retire_caculator_caculate);
        this.backButton = (Button) this.findViewById(R.id.retire_caculator_back);
    }

    @Override
    protected void initListeners() {
        this.calculateButton.setOnClickListener(new RetirePensionCalculateClickListener(this));
        this.backButton.setOnClickListener(new RetirePensionBackClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is only a starting value: 65 is used as the retirement age unless the user edits
        // it.
        ageTxEdit.setText("65");
    }

    // 缴费基数限定在平均工资的60%到300%之间
    private float clampBase(float base,float ave){
        // With an average of 5000, a wage of 2000 becomes 3000, 20000 becomes 15000 and 8000
        // stays. Zero or negative wages become 0.
        if(base<=0){
            base = 0;
        }else if(base<ave*0.6 && base>0){
            base = (float) (ave*0.6);
        }else if(base>ave*3 && base>0){
            base = ave*3;
        }
        return base;
    }

    // 个人账户养老金（按120个月计发）加基础养老金
    final float calcPension(float salary,float ave,float age,float txAge,
                            float account,float personalRate,float workerRate,
                            float expect){
        float result = 0;
        double basicStageRate = 0.08;
        // Growth factor over the remaining years: with personalRate 8, age 40 and txAge 65, it is
        // 1.08^25 − 1, about 5.848. A rate of 0 makes the factor 0, and the line below then
        // divides 0 by 0, giving NaN.
        double extraAgeRate = Math.pow((1+personalRate/100),((txAge-age))) -1;
        double baseExtraAgeRate = 100;
        // The yearly contribution is the clamped wage × 0.08 × 12. Multiplying it by the factor
        // and by 100 / personalRate turns it into the compounded sum of those contributions. With
        // wage 6000, average 5000 and balance 10000, that is 5760 × 5.848 × 12.5 ≈ 421090, plus
        // 10000 ≈ 431090.
        double basicPension = account + clampBase(salary,ave)*basicStageRate*12*extraAgeRate*baseExtraAgeRate/personalRate;
        float ueAge = txAge - age;
        double extraRate = 0.2;
        // Basic part: with 25 remaining years and workerRate 1, (1 + 25 × 1 / 100) × 5000 × 0.2 =
        // 1.25 × 1000 = 1250.
        double extraPension = (1+ueAge*workerRate/100)*ave*extraRate;
        // The cast applies to basicPension before the division, so the division runs in float. The
        // example gives 431090 / 120 ≈ 3592, plus 1250, for about 4842.
        result =(float) basicPension /120 +(float)extraPension;

        return result;
    }
}
