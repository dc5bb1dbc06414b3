/*
 * Consumes a String result for ProfilePresenter2 without touching the view. Values are dropped,
 * and completion only defers to the ApiErrorSubscriber base.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class PlainObserver extends ApiErrorSubscriber<String> {

    final ProfilePresenter2 presenter;

    PlainObserver(ProfilePresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onComplete() {
        super.onComplete();

    }
}
