/*
 * Reports a successful PublishPresenter.submitMood to the voucher view. The emitted string is
 * ignored, and showSubmitSuccess is called once, when the stream completes.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.VoucherContract;

class PublishObserver extends ApiErrorSubscriber<String> {
    final PublishPresenter presenter;

    PublishObserver(PublishPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
    }

    @Override
    public void onComplete() {
        ((VoucherContract.VoucherView) presenter.view).showSubmitSuccess();
    }
}
