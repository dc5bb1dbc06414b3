/*
 * Handles a date picked in the time picker: the age view gets the text from the activity's
 * formatDate, and the unformatted Date is stored in the activity's birthday field.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

class AgeDateSelectListener implements OnTimeSelectListener {
  final UpdateInfoActivity activity;

  AgeDateSelectListener(UpdateInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTimeSelect(Date date, View binder) {
    this.activity.age.setText(this.activity.formatDate(date));
    this.activity.birthday = date;
  }
}
