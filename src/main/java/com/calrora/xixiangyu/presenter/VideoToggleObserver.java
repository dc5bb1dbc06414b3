/*
 * Inverts each Boolean from VideoPresenter's check-status request before passing it to the view's
 * showEmptyState: true passes false, and false passes true.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class VideoToggleObserver extends ApiErrorSubscriber<Boolean> {

    final VideoPresenter presenter;

    VideoToggleObserver(VideoPresenter videoPresenter, View2 view) {
        super(view);
        this.presenter = videoPresenter;
    }

    @Override
    public void onNext(Boolean active) {
        presenter.view.showEmptyState(!active);
    }
}
