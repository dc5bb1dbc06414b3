/*
 * Handles the finish tap in the age picker's custom layout. returnData hands the wheels' current
 * indices to the picker's select listener, AgeOptionsListener, and then the picker is dismissed.
 */
package com.calrora.xixiangyu.ui.main.activity;

import android.view.View;

class PickerFinishListener implements View.OnClickListener{

    final PickerLayoutListener layoutListener;

    PickerFinishListener(PickerLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onClick(View view) {
        layoutListener.activity.agePicker.returnData();
        layoutListener.activity.agePicker.dismiss();
    }
}
