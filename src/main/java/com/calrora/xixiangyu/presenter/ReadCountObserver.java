/*
 * Matches CountObserver: each Integer result from a TravelPublishPresenter request becomes text
 * for showIndentPublished.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

/**
 * Shows the new indent id as text, so 7 becomes "7".
 */
class ReadCountObserver extends ApiErrorSubscriber<Integer> {

    final TravelPublishPresenter presenter;

    ReadCountObserver(TravelPublishPresenter travelPublishPresenter, View2 view) {
        super(view);
        this.presenter = travelPublishPresenter;
    }

    @Override
    public void onNext(Integer integer) {
        // The Object overload of String.valueOf applies here, so a null value would show as "null"
        // instead of throwing.
        presenter.view.showIndentPublished(String.valueOf(integer));
    }
}
