/*
 * Answers the three PublishTipDialog actions for HomeFragment by opening a screen with the
 * fragment's context. VIP goes to recharge, real-name to the verification centre, and pay starts
 * PublishMoodActivity with 3, the same launch showCanPublishMood makes when no dialog is needed.
 */
package com.calrora.xixiangyu.ui.home.fragment;

import com.calrora.xixiangyu.ui.account.activity.VipRechargeActivity;
import com.calrora.xixiangyu.ui.mood.activity.PublishMoodActivity;
import com.calrora.xixiangyu.ui.verify.activity.VerifyCentreActivity;
import com.calrora.xixiangyu.widget.PublishTipDialog;

class HomePublishTipListener implements PublishTipDialog.OnTipActionListener {
    final HomeFragment homeFragment;

    HomePublishTipListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onVip() {
        VipRechargeActivity.start(this.homeFragment.context);
    }

    @Override
    public void onRealName() {
        VerifyCentreActivity.start(this.homeFragment.context);
    }

    @Override
    public void onPay() {
        PublishMoodActivity.start(this.homeFragment.context, 3);
    }
}
