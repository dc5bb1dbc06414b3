/*
 * Handles the finish button of the height picker. returnData delivers the current wheel index to
 * HeightOptionsListener, and then dismiss closes the dialog.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.view.View;

class HeightFinishClickListener implements View.OnClickListener{
    final HeightPickerLayoutListener outer;

    HeightFinishClickListener(HeightPickerLayoutListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.activity.heightPicker.returnData();
        outer.activity.heightPicker.dismiss();
    }
}
