/*
 * Forwards every click to the held UpdateInfoActivity's confirmExit, whatever view was clicked.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.view.View;

class UpdateInfoClickListener implements View.OnClickListener {

    final UpdateInfoActivity activity;

    UpdateInfoClickListener(UpdateInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.confirmExit();
    }
}
