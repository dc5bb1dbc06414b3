/*
 * Click handler for the picker's custom finish button. It asks the activity's height picker to
 * return its current data, then dismisses the picker.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final CustomLayoutListener owner;

    FinishClickListener(CustomLayoutListener customLayoutListener) {
        super();
        this.owner = customLayoutListener;
    }

    @Override
    public void onClick(View view) {
        owner.activity.heightPicker.returnData();
        owner.activity.heightPicker.dismiss();
    }
}
