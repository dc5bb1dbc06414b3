/*
 * Answers PublishTipDialog actions for TrendFragment. The VIP and real-name actions open their
 * screens whatever the page type; only the pay action depends on pageType.
 */
package com.calrora.xixiangyu.ui.home.fragment;

import com.calrora.xixiangyu.ui.account.activity.VipRechargeActivity;
import com.calrora.xixiangyu.ui.verify.activity.VerifyCentreActivity;
import com.calrora.xixiangyu.widget.PublishTipDialog;

class TrendPublishTipListener implements PublishTipDialog.OnTipActionListener {
    final int pageType;
    final TrendFragment trendFragment;

    TrendPublishTipListener(TrendFragment trendFragment, int pageType) {
        this.trendFragment = trendFragment;
        this.pageType = pageType;
    }

    @Override
    public void onVip() {
        VipRechargeActivity.start(this.trendFragment.context);
    }

    @Override
    public void onRealName() {
        VerifyCentreActivity.start(this.trendFragment.context);
    }

    @Override
    public void onPay() {
        // pageType 1000 leads to publishIndent and 1001 leads to publishMood. For any other value,
        // onPay does nothing.
        if (this.pageType == 1000) {
            this.trendFragment.publishIndent();
        } else if (this.pageType == 1001) {
            this.trendFragment.publishMood();
        }
    }
}
