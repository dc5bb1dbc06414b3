/*
 * Ends a voucher request started by VideoPresenter. The string payload is ignored, and on
 * completion, after the base onComplete runs, the VoucherView only hides its loading indicator.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.VoucherContract2;

class VoucherDoneObserver extends ApiErrorSubscriber<String> {
    final VideoPresenter presenter;

    VoucherDoneObserver(VideoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((VoucherContract2.VoucherView) presenter.view).hideLoading();
    }
}
