/*
 * Makes sure showHeadImgVerified is called for a RealNameAuthPresenter request even when the reply
 * stream completes without emitting a value.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class TextObserver extends ApiErrorSubscriber<String> {

    final RealNameAuthPresenter owner;

    /**
     * Set by onNext so that onComplete does not call showHeadImgVerified again after a value has
     * already arrived.
     */
    private boolean received;

    TextObserver(RealNameAuthPresenter owner, View2 view) {
        super(view);
        this.owner = owner;
    }

    /**
     * showHeadImgVerified runs for each value, or on completion when no value arrived.
     */
    @Override public void onNext(String s) {
        received = true;
        owner.view.showHeadImgVerified();
    }

    @Override public void onComplete() {
        super.onComplete();
        // Example: one value followed by completion gives one call, from onNext. An empty stream
        // gives one call, from here.
        if (!received) {
            owner.view.showHeadImgVerified();
        }
    }
}
