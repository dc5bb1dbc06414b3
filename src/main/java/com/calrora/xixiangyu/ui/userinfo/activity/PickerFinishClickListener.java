package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;

/**
 * Finish click from OtherPickerFinishBinder. It calls returnData() and then dismiss() on weightPicker.
 */
class PickerFinishClickListener implements View.OnClickListener {
  final OtherPickerFinishBinder binder;

  PickerFinishClickListener(OtherPickerFinishBinder binder) {
    this.binder = binder;
  }

  @Override
  public void onClick(View view) {
    this.binder.activity.weightPicker.returnData();
    this.binder.activity.weightPicker.dismiss();
  }
}
