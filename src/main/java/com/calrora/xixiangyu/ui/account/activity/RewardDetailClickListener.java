/*
 * On click, opens RewardDetailActivity from the DiamondRechargeActivity's activity field, always
 * passing 1.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.view.View;

class RewardDetailClickListener implements View.OnClickListener {

    final DiamondRechargeActivity activity;

    RewardDetailClickListener(DiamondRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RewardDetailActivity.start(activity.activity,1);
    }
}
