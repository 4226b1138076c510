/*
 * Runs the calculation when its button is clicked. It checks that the four wage and ratio fields
 * are filled, then parses them as floats. It asks the activity for the total, unit and personal
 * amounts and shows each rounded in the result layout. The first empty field stops the run with
 * its own message, and any unparsable number shows one shared message.
 */
package com.pelronor.android.ui.hgsbt;

import android.view.View;

class UnemployCalculateClickListener
    implements android.view.View.OnClickListener
{
    final UnemployCaculatorActivity activity;

    UnemployCalculateClickListener(UnemployCaculatorActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        try
        {
            // "".endsWith(s) is true only when s is empty, so each of these checks is an emptiness
            // test. A field holding only spaces passes here, then fails in parseFloat.
            if("".endsWith(activity.monthlyWageInput.getText().toString()))
            {
                activity.showMessage("\u8BF7\u8F93\u5165\u60A8\u7684\u6708\u5DE5\u8D44");
            } else
            {
                if("".endsWith(activity.averageWageInput.getText().toString()))
                {
                    activity.showMessage("\u8BF7\u8F93\u5165\u672C\u5E02\u4E0A\u5E74\u5E73\u5747\u5DE5\u8D44");
                    return;
                }
                if("".endsWith(activity.unitRatioInput.getText().toString()))
                {
                    activity.showMessage("\u5355\u4F4D\u7F34\u5B58\u6BD4\u4F8B");
                    return;
                }
                if("".endsWith(activity.personalRatioInput.getText().toString()))
                {
                    activity.showMessage("\u4E2A\u4EBA\u7F34\u5B58\u6BD4\u4F8B");
                    return;
                }
                // Text that is not a number makes parseFloat throw NumberFormatException, which
                // shows a message below.
                float monthlyWage = Float.parseFloat(activity.monthlyWageInput.getText().toString());
                float averageWage = Float.parseFloat(activity.averageWageInput.getText().toString());
                float unitRatio = Float.parseFloat(activity.unitRatioInput.getText().toString());
                float personalRatio = Float.parseFloat(activity.personalRatioInput.getText().toString());
                // The formulas live in the activity.
                float total = activity.calculateTotal(monthlyWage, averageWage, unitRatio, personalRatio);
                float unitAmount = activity.calculateUnitAmount(monthlyWage, averageWage, unitRatio);
                float personalAmount = activity.calculatePersonalAmount(monthlyWage, averageWage, personalRatio);
                // results are rounded to two decimal places
                activity.totalText.setText(String.valueOf(Math.round(total * 100F) / 100D));
                activity.unitAmountText.setText(String.valueOf(Math.round(unitAmount * 100F) / 100D));
                activity.personalAmountText.setText(String.valueOf(Math.round(personalAmount * 100F) / 100D));
                // Only resultLayout is made visible here. UnemployBackClickListener hides it
                // again.
                activity.resultLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
        catch(NumberFormatException e)
        {
            activity.showMessage("\u8BF7\u8F93\u5165\u6B63\u786E\u7684\u6570\u5B57");
        }
    }
}
