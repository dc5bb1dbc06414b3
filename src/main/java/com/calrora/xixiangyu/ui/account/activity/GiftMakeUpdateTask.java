/*
 * Fills the activity's earnings views from a GiftMakeBean on the handler thread. A null bean is
 * skipped, code "200" writes the balance, today's earnings, frozen balance and rate tip, and any
 * other code shows the message as an error toast.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.text.TextUtils;

import com.calrora.xixiangyu.model.bean.GiftMakeBean;
import com.xuexiang.xui.widget.toast.XToast;

class GiftMakeUpdateTask implements Runnable {
    final GiftMakeBean bean;
    final GiftMakeCallback owner;
    GiftMakeUpdateTask(GiftMakeCallback owner, GiftMakeBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        if (bean == null) return;
        if (TextUtils.equals(bean.getCode(), "200")) {
            // Example: makeMoney 150 gives "150钻". The three lines below insert their values
            // unchanged through the %s placeholder.
            owner.activity.giftWithdraw.setText(bean.getData().getMakeMoney() + "钻");
            owner.activity.todayWithdraw.setText(String.format("今日收益%s钻", bean.getData().getTodayMake()));
            owner.activity.freezeBalance.setText(String.format("冻结余额%s钻", bean.getData().getFrozenMake()));
            owner.activity.tipDec.setText(String.format("· 钻石进帐3天内没人举报你即可兑消 （%s） ", bean.getData().getMakeScale()));
        } else {
            XToast.error(owner.activity.context, bean.getMsg()).show();
        }
    }
}
