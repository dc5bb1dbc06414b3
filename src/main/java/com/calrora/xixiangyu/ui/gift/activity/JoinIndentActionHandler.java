/*
 * Opens the VIP recharge screen or the real-name verify screen when the join-indent dialog's
 * buttons are pressed.
 */
package com.calrora.xixiangyu.ui.gift.activity;

import com.calrora.xixiangyu.ui.account.activity.VipRechargeActivity;
import com.calrora.xixiangyu.ui.verify.activity.RealVerifyActivity;
import com.calrora.xixiangyu.widget.JoinIndentDialog;

class JoinIndentActionHandler implements JoinIndentDialog.IndentCallback {


    /**
     * Held for as long as the dialog keeps this callback.
     */
    final AddGiftActivity activity;

    JoinIndentActionHandler(AddGiftActivity activity) {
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
