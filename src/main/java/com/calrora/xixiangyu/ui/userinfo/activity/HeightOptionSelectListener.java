/*
 * Handles a choice in the height picker. The first-column index picks a String from the list given
 * at construction, and that string becomes the height view's text.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

class HeightOptionSelectListener implements OnOptionsSelectListener {
  final UpdateInfoActivity activity;

  final List items;

  HeightOptionSelectListener(UpdateInfoActivity activity, List items) {
    this.activity = activity;
    this.items = items;
  }

  @Override
  public void onOptionsSelect(int position, int view, int binder, View v) {
    // The list must hold Strings, or the cast throws, and position must be within its bounds.
    String height = (String) this.items.get(position);
    this.activity.height.setText(height);
  }
}
