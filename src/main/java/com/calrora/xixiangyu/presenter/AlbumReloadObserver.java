/*
 * Tells the PhotoPresenter's album view that the photo gift changed once the request succeeds. The
 * string value itself is never read.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.AlbumContract;

/**
 * Calls showPhotoGiftUpdated for each value, or on completion when no value arrived.
 */
class AlbumReloadObserver extends ApiErrorSubscriber<String> {
    final PhotoPresenter presenter;
    /**
     * Set by the first value so onComplete knows whether the view was already told. One value
     * gives one call in onNext and none at completion; zero values give one call at completion.
     */
    private boolean received;

    AlbumReloadObserver(PhotoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
        received = true;
        ((AlbumContract.AlbumView) presenter.view).showPhotoGiftUpdated();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (!received) {
            ((AlbumContract.AlbumView) presenter.view).showPhotoGiftUpdated();
        }
    }
}
