package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.MoodCommentContract;

/**
 * Keeps the reply count given at construction and passes it to showCommentDeleted on completion. The
 * payload is ignored.
 */
class ProgressObserver extends ApiErrorSubscriber<String> {

    final LiveWallPresenter presenter;
    final int postion;

    ProgressObserver(LiveWallPresenter presenter, View2 view, int postion) {
        super(view);
        this.presenter = presenter;
        this.postion = postion;
    }

    @Override
    public void onNext(String s) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((MoodCommentContract.MoodCommentView) presenter.view).showCommentDeleted(postion);
    }
}
