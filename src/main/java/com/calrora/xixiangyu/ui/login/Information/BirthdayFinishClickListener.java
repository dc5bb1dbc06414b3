/*
 * Handles the finish button in the birthday picker's layout. returnData passes the current wheels
 * to the picker's select listener, and then dismiss closes the dialog.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.view.View;

class BirthdayFinishClickListener implements View.OnClickListener{
    final BirthdayPickerLayoutListener outer;

    BirthdayFinishClickListener(BirthdayPickerLayoutListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        outer.activity.birthdayPicker.returnData();
        outer.activity.birthdayPicker.dismiss();
    }
}
