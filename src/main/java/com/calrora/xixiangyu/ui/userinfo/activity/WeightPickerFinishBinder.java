/*
 * Custom layout hook for a picker. It wires tv_finish to a WeightPickerFinishClickListener, whose
 * click returns data from heightPicker and then dismisses it.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.calrora.xixiangyu.R;

class WeightPickerFinishBinder implements CustomListener {
  final UpdateInfoActivity activity;

  WeightPickerFinishBinder(UpdateInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void customLayout(View binder) {
    ((TextView) binder.findViewById(R.id.tv_finish)).setOnClickListener(new WeightPickerFinishClickListener(this));
  }
}
