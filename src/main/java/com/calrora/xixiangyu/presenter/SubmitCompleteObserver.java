package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.AlbumContract;

/**
 * onNext ignores the String. Upload success is shown only on completion, through a cast to
 * AlbumView.
 */
class SubmitCompleteObserver extends ApiErrorSubscriber<String> {

    final PhotoPresenter presenter;

    SubmitCompleteObserver(PhotoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {}

    @Override
    public void onComplete() {
        // The base completion handling runs first, then showUploadSuccess.
        super.onComplete();
        ((AlbumContract.AlbumView) presenter.view).showUploadSuccess();
    }
}
