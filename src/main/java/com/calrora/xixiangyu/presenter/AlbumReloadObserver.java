package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.AlbumContract;

/**
 * Calls showDeleteSuccess once for each value and once more on completion, so the view is notified
 * repeatedly.
 */
class AlbumReloadObserver extends ApiErrorSubscriber<String> {
    final PhotoPresenter presenter;

    AlbumReloadObserver(PhotoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
        ((AlbumContract.AlbumView) presenter.view).showDeleteSuccess();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((AlbumContract.AlbumView) presenter.view).showDeleteSuccess();
    }
}
