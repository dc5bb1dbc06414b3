package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class IgnoreStringObserver extends ApiErrorSubscriber<String> {
    final PerfectInfoPresenter presenter;

    IgnoreStringObserver(PerfectInfoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * The value is dropped, so only errors, through the base class, reach the view.
     */
    @Override
    public void onNext(String s) {
    }
}
