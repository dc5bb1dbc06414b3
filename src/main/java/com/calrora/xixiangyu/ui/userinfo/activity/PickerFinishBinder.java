/*
 * Custom layout hook for a picker. It looks up tv_finish in the supplied layout and sets an
 * InfoPageClickListener, built with this binder, as its click handler.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.calrora.xixiangyu.R;

class PickerFinishBinder implements CustomListener {
  final UpdateInfoActivity activity;

  PickerFinishBinder(UpdateInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void customLayout(View binder) {
    ((TextView) binder.findViewById(R.id.tv_finish)).setOnClickListener(new InfoPageClickListener(this));
  }
}
