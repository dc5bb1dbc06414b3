/*
 * Handles the finish button of the weight picker. returnData delivers the current wheel index to
 * WeightOptionsListener, and then dismiss closes the dialog.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.view.View;

class WeightFinishClickListener implements View.OnClickListener{
    final WeightPickerLayoutListener outer;

    WeightFinishClickListener(WeightPickerLayoutListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.activity.weightPicker.returnData();
        outer.activity.weightPicker.dismiss();
    }
}
