package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;

/**
 * Finish click from OtherPickerFinishBinder. It calls m() and then b() on weightPicker.
 */
class PickerFinishClickListener implements View.OnClickListener {
  final OtherPickerFinishBinder binder;

  PickerFinishClickListener(OtherPickerFinishBinder binder) {
    this.binder = binder;
  }

  @Override
  public void onClick(View view) {
    this.binder.activity.weightPicker.m();
    this.binder.activity.weightPicker.b();
  }
}
