/*
 * Receives an Integer result from TravelPublishPresenter's requests and passes its decimal text to
 * the view's showIndentPublished. Errors and completion are not overridden here.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

/**
 * Shows the new indent id as text, so 12 becomes "12".
 */
class CountObserver extends ApiErrorSubscriber<Integer> {

    final TravelPublishPresenter presenter;

    CountObserver(TravelPublishPresenter travelPublishPresenter, View2 view) {
        super(view);
        this.presenter = travelPublishPresenter;
    }

    @Override
    public void onNext(Integer integer) {
        // Because the argument is an Integer, String.valueOf resolves to its Object overload, so a
        // null value would be shown as "null".
        presenter.view.showIndentPublished(String.valueOf(integer));
    }
}
