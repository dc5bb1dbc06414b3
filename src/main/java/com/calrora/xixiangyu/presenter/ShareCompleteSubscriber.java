/*
 * Reports a finished share action to the ShareView held by ShareInfoPresenter. The base class's
 * onComplete runs first, then showShareSuccess.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.ShareContract;

/**
 * The body is discarded. showShareSuccess fires only on completion, never after an error.
 */
class ShareCompleteSubscriber extends ApiErrorSubscriber<String> {
    final ShareInfoPresenter presenter;

    ShareCompleteSubscriber(ShareInfoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String result) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((ShareContract.ShareView)this.presenter.view).showShareSuccess();
    }
}
