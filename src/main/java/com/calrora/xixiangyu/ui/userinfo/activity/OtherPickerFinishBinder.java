/*
 * Custom layout hook for a picker. It finds tv_finish in the supplied layout and attaches a
 * PickerFinishClickListener, whose click returns data from weightPicker and then dismisses it.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.calrora.xixiangyu.R;

class OtherPickerFinishBinder implements CustomListener {
  final UpdateInfoActivity activity;

  OtherPickerFinishBinder(UpdateInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void customLayout(View binder) {
    ((TextView) binder.findViewById(R.id.tv_finish)).setOnClickListener(new PickerFinishClickListener(this));
  }
}
