/*
 * Shows a fixed toast on the order confirm view when a ProfilePresenter2 request completes, after
 * super.onComplete. The emitted string is not read, so the toast appears even when nothing was
 * emitted.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.OrderConfirmContract;

class InviteSentObserver extends ApiErrorSubscriber<String> {
    final ProfilePresenter2 presenter;

    InviteSentObserver(ProfilePresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String invite) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((OrderConfirmContract.OrderConfirmView) presenter.view).showToast("邀请已发送");
    }
}
