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
     * After base completion, asks the view to refresh tab 1. The string value itself is ignored.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        owner.view.refreshTab(1);
    }

    @Override public void onNext(String s) { }
}
