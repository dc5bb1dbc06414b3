package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.MoodCommentContract;

/**
 * The String payload is ignored. Only a completed request tells the comment view that the comment
 * was sent.
 */
class ReloadObserver extends ApiErrorSubscriber<String> {

    final LiveWallPresenter presenter;

    ReloadObserver(LiveWallPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((MoodCommentContract.MoodCommentView) presenter.view).showCommentSent();
    }
}
