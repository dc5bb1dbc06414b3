/*
 * Handles the two callbacks of the join-indent dialog by opening either the VIP recharge screen or
 * the real-name verification screen. Both screens are started from the detail activity's field
 * named activity, not from the detail activity object itself.
 */
package com.calrora.xixiangyu.ui.indent.activity;

import com.calrora.xixiangyu.ui.account.activity.VipRechargeActivity;
import com.calrora.xixiangyu.ui.verify.activity.RealVerifyActivity;
import com.calrora.xixiangyu.widget.JoinIndentDialog;

class IndentDetailJoinListener implements JoinIndentDialog.IndentCallback {
    final IndentDetailActivity activity;

    IndentDetailJoinListener(IndentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVipClick() {
        VipRechargeActivity.start(activity.activity);
    }

    @Override
    public void onVerifyClick() {
        RealVerifyActivity.start(activity.activity);
    }
}
