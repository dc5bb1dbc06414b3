/*
 * Receives the call-billing result requested by AvChatPresenter.chargeCallMinute and passes its
 * money, converted with Integer.valueOf, and its second value to the AV chat view's showCallState.
 * Error handling is left to the ApiErrorSubscriber base built with the view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.AvChatContract;
import com.calrora.xixiangyu.model.bean.session.AvChatBean;

class AvChatMoneySubscriber extends ApiErrorSubscriber<AvChatBean> {
    final AvChatPresenter presenter;

    AvChatMoneySubscriber(AvChatPresenter presenter, final View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(AvChatBean jsonObject) {

        ((AvChatContract.AvChatView) presenter.view).showCallState(Integer.valueOf(jsonObject.getMoney()), jsonObject.getSecond());

    }
}
