/*
 * Ignores each String item. Once the stream completes, it runs the base onComplete and then calls
 * showEmpty on PhotoPresenter's view, cast to AlbumView. An error ends the stream without
 * onComplete, so showEmpty is not called in that case.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.AlbumContract;

class UploadCompleteObserver extends ApiErrorSubscriber<String> {

    final PhotoPresenter presenter;

    UploadCompleteObserver(PhotoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {}

    @Override
    public void onComplete() {
        super.onComplete();
        ((AlbumContract.AlbumView) presenter.view).showEmpty();
    }
}
