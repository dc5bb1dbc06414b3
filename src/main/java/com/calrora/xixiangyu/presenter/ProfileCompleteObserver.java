/*
 * Ignores the string payload and calls the feedback view's showSubmitSuccess from onComplete,
 * after the base completion handling. The view is therefore told of success only when the stream
 * ends without an error.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.FeedbackContract;

class ProfileCompleteObserver extends ApiErrorSubscriber<String> {
    ProfileCompleteObserver(FriendPresenter4 friendPresenter4, View2 view) {
        super(view);
        this.presenter = friendPresenter4;
    }

    final FriendPresenter4 presenter;

    @Override
    public void onNext(String panelSet) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((FeedbackContract.FeedbackView) presenter.view).showSubmitSuccess();
    }
}
