package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;

/**
 * Finish click from WeightPickerFinishBinder. It calls returnData() and then dismiss() on heightPicker.
 */
class WeightPickerFinishClickListener implements View.OnClickListener {
  final WeightPickerFinishBinder binder;

  WeightPickerFinishClickListener(WeightPickerFinishBinder binder) {
    this.binder = binder;
  }

  @Override
  public void onClick(View view) {
    this.binder.activity.heightPicker.returnData();
    this.binder.activity.heightPicker.dismiss();
  }
}
