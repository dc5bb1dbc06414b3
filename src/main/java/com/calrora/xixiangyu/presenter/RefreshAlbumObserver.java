/*
 * Tells the PhotoPresenter's album view that a photo was deleted when the delete request succeeds.
 * The emitted string is never read.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.AlbumContract;

/**
 * Calls showPhotoDeleted for each value, or on completion when no value arrived.
 */
class RefreshAlbumObserver extends ApiErrorSubscriber<String> {
    final PhotoPresenter presenter;
    /**
     * Set by the first value, and onComplete checks it. An empty successful stream still gives one
     * showPhotoDeleted, while a stream with values gives one call per value and none at
     * completion.
     */
    private boolean received;

    RefreshAlbumObserver(PhotoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
        received = true;
        ((AlbumContract.AlbumView) presenter.view).showPhotoDeleted();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        if (!received) {
            ((AlbumContract.AlbumView) presenter.view).showPhotoDeleted();
        }
    }
}
