/*
 * Handles a choice in the weight picker. The first-column index selects a String from the list
 * given at construction, and that string becomes the weight view's text. The other two indices are
 * ignored.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

class WeightOptionSelectListener implements OnOptionsSelectListener {
  final UpdateInfoActivity activity;

  final List items;

  WeightOptionSelectListener(UpdateInfoActivity activity, List items) {
    this.activity = activity;
    this.items = items;
  }

  @Override
  public void onOptionsSelect(int position, int view, int binder, View v) {
    String weight = (String) this.items.get(position);
    this.activity.weight.setText(weight);
  }
}
