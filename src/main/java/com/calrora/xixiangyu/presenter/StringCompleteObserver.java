package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class StringCompleteObserver extends ApiErrorSubscriber<String> {

    final IndentPresenter2 owner;

    StringCompleteObserver(IndentPresenter2 owner, View2 view) {
        super(view);
        this.owner = owner;
    }

    /**
     * After base completion, reports status 1 to the view. The string value itself is ignored.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        owner.view.onIndentStatusChanged(1);
    }

    @Override public void onNext(String s) { }
}
