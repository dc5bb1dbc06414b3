package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.VerifyCodeContract;

/**
 * 发送validCode消息，返回值
 */
class VerifyCodeSentObserver extends ApiErrorSubscriber<String> {

    final LoginPresenter presenter;

    VerifyCodeSentObserver(LoginPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String string) {

    }

    /**
     * The returned String is unused. Only completion starts the view's code countdown. An error skips
     * the countdown.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        ((VerifyCodeContract.VerifyCodeView) presenter.view).startCodeCountdown();
    }
}
