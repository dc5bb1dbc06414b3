/*
 * Ignores each String item. Only when the stream completes does it run the base onComplete and
 * then call showSuccess on UserInfoPresenter's view, cast to UpdateView. A stream that ends in
 * error never reaches onComplete, so showSuccess is not called in that case.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.UpdateContract;

class PublishCompleteObserver extends ApiErrorSubscriber<String> {

    final UserInfoPresenter presenter;

    PublishCompleteObserver(UserInfoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {}

    @Override
    public void onComplete() {
        super.onComplete();
        ((UpdateContract.UpdateView) presenter.view).showSuccess();
    }
}
