package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;

/**
 * On click, calls n() and then b() on the birthday picker of the holder's activity. The clicked
 * view is ignored.
 */
class InfoPageClickListener implements View.OnClickListener {

    final PickerFinishBinder holder;

    InfoPageClickListener(PickerFinishBinder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.activity.birthdayPicker.n();
        holder.activity.birthdayPicker.b();
    }
}
