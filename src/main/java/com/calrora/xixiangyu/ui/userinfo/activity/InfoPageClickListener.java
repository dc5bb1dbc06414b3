package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;

/**
 * On click, calls returnData() and then dismiss() on the birthday picker of the holder's activity. The clicked
 * view is ignored.
 */
class InfoPageClickListener implements View.OnClickListener {

    final PickerFinishBinder holder;

    InfoPageClickListener(PickerFinishBinder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.activity.birthdayPicker.returnData();
        holder.activity.birthdayPicker.dismiss();
    }
}
