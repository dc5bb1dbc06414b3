package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class TextObserver extends ApiErrorSubscriber<String> {

    final RealNameAuthPresenter owner;

    TextObserver(RealNameAuthPresenter owner, View2 view) {
        super(view);
        this.owner = owner;
    }

    /**
     * showAuthStart runs for each value and again on completion, so one reply calls it twice.
     */
    @Override public void onNext(String s) {
        owner.view.showAuthStart();
    }

    @Override public void onComplete() {
        super.onComplete();
        owner.view.showAuthStart();
    }
}
