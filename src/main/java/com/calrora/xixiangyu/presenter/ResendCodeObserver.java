package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.VerifyCodeContract;

/**
 * 提交validCode数据，返回状态
 */
class ResendCodeObserver extends ApiErrorSubscriber<String> {

    final LoginPresenter presenter;

    ResendCodeObserver(LoginPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {

    }

    /**
     * The payload is ignored. Only a completed request tells the view the number is bound; an error
     * skips that call.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        ((VerifyCodeContract.VerifyCodeView) presenter.view).showMobileBound();
    }
}
