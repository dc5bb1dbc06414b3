package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.AlbumContract;

/**
 * Calls showUploading once for each value and once more on completion, so the view sees it
 * repeatedly.
 */
class RefreshAlbumObserver extends ApiErrorSubscriber<String> {
    final PhotoPresenter presenter;

    RefreshAlbumObserver(PhotoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
        ((AlbumContract.AlbumView) presenter.view).showUploading();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((AlbumContract.AlbumView) presenter.view).showUploading();
    }
}
