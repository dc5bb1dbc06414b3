/*
 * After a ProfilePresenter2 save completes, tells the order-confirm view what was saved. It passes
 * the map built from the request params held since construction. The server's String reply is
 * dropped, and an error skips the view call entirely.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.OrderConfirmContract;
import com.calrora.xixiangyu.signing.RequestParams;

class UserInfoSaveObserver extends ApiErrorSubscriber<String> {

    final ProfilePresenter2 presenter;
    final RequestParams params;

    UserInfoSaveObserver(ProfilePresenter2 presenter, View2 view, RequestParams params) {
        super(view);
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((OrderConfirmContract.OrderConfirmView) presenter.view).showUserInfoUpdated(params.toSignedMap());
    }
}
