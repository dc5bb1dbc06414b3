package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.UserLocationContract;

/**
 * Appends every emitted String to the shared builder. The joined text goes to showUploadedPhoto
 * only when the stream completes.
 */
class ChunkedTextObserver extends ApiErrorSubscriber<String> {

    final UserInfoPresenter2 presenter;
    final StringBuilder builder;

    ChunkedTextObserver(UserInfoPresenter2 presenter, View2 view, StringBuilder builder) {
        super(view);
        this.presenter = presenter;
        this.builder = builder;
    }

    @Override
    public void onNext(String bean) {
        // Chunks are appended in arrival order with no separator.
        builder.append(bean);
    }

    @Override
    public void onComplete() {
        // If the stream ends in an error, onComplete never runs, and the collected text is never
        // shown.
        super.onComplete();
        ((UserLocationContract.UserLocationView) presenter.view).showUploadedPhoto(builder.toString());
    }
}
