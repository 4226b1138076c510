/*
 * Reads a wage, an average wage and two contribution rates from input fields and works out monthly
 * contributions. The three calculate methods share one path: clampBase bounds the wage by the
 * average wage, toRate turns percent points into a fraction, and the two are multiplied. The
 * calculate methods are package-private and are not called inside this class. Reading the inputs
 * and filling the result views is left to the listeners built in initListeners, which get this
 * activity.
 */
package com.pelronor.android.ui.hgsbt;

import android.app.Activity;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelronor.android.base.BaseActivity;

/**
 * Unemployment insurance calculator: monthly contribution of the unit and of the person.
 */
public class UnemployCaculatorActivity extends BaseActivity {
    /**
     * Package-private, so other classes in this package, such as the two listeners given this
     * activity, can reach the input and result views and the two layouts.
     */
    LinearLayout inputLayout;
    LinearLayout resultLayout;
    EditText monthlyWageInput;
    EditText averageWageInput;
    EditText unitRatioInput;
    EditText personalRatioInput;

    TextView totalText;
    TextView unitAmountText;
    TextView personalAmountText;

    private Button calculateButton;
    private Button backButton;

    @Override
    protected Activity initLayout() {
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.unemploycaculator);
        setTitleBar(R.drawable.tb_button_back_select, "", 0, "失业保险计算", 0, "");
        return this;
    }

    @Override
    protected void initViews() {
        this.inputLayout = (LinearLayout) findViewById(R.id.unemploy_caculator_inputll);
        this.resultLayout = (LinearLayout) findViewById(R.id.unemploy_caculator_resultll);
        this.monthlyWageInput = (EditText) findViewById(R.id.unemploy_caculator_salary);
        this.averageWageInput = (EditText) findViewById(R.id.unemploy_caculator_ave);
        this.unitRatioInput = (EditText) findViewById(R.id.unemploy_caculator_unitrate);
        this.personalRatioInput = (EditText) findViewById(R.id.unemploy_caculator_personalrate);
        this.totalText = (TextView) findViewById(R.id.unemploy_caculator_total);
        this.unitAmountText = (TextView) findViewById(R.id.unemploy_caculator_unitpay);
        this.personalAmountText = (TextView) findViewById(R.id.unemploy_caculator_personalpay);
        this.calculateButton = (Button) findViewById(R.id.unemploy_caculator_caculate);
        this.backButton = (Button) findViewById(R.id.unemploy_caculator_back);
    }

    @Override
    protected void initListeners() {
        this.calculateButton.setOnClickListener(new UnemployCalculateClickListener(this));
        this.backButton.setOnClickListener(new UnemployBackClickListener(this));
    }

    /**
     * Unit and personal shares together: the clamped base times the summed rates.
     */
    final float calculateTotal(float wage, float average, float unitRatio, float personalRatio) {
        // Example: wage 2000, average 5000 and rates 1.5 and 0.5. The base rises to 3000 (60% of
        // 5000), and the total is 3000 × 0.02 = 60.
        return clampBase(wage, average) * toRate(unitRatio, personalRatio);
    }

    /**
     * The unit share only, so the personal rate goes to toRate as 0.
     */
    final float calculateUnitAmount(float wage, float average, float unitRatio) {
        // With the same inputs and a unit rate of 1.5, this gives 3000 × 0.015 = 45; the personal
        // share at 0.5 is 15, and the two add up to the total of 60.
        return clampBase(wage, average) * toRate(unitRatio, 0);
    }

    /**
     * The personal share only, so the unit rate goes to toRate as 0.
     */
    final float calculatePersonalAmount(float wage, float average, float personalRatio) {
        return clampBase(wage, average) * toRate(0, personalRatio);
    }

    // 缴费基数限定在平均工资的60%到300%之间; a zero or negative base gives 0
    private float clampBase(float base, float ave) {
        // This test comes first, so an empty or negative wage is not lifted to the 60% floor even
        // though it lies below it.
        if (base <= 0) {
            base = 0;
        } else if (base < ave * 0.6) {
            // ave * 0.6 is a double, so it is cast back to float.
            base = (float) (ave * 0.6);
        } else if (base > ave * 3) {
            base = ave * 3;
        }
        return base;
    }

    /**
     * Both rates are percent points, summed before scaling: 1.5 + 0.5 gives 0.02.
     */
    private float toRate(float unitRatio, float personalRatio) {
        // No bounds are applied to the rates, so a negative rate yields a negative fraction and a
        // negative amount.
        return (unitRatio + personalRatio) / 100;
    }
}
