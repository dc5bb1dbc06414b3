/*
 * Bridges a LiveWallPresenter request to the mood-comment view. super.onComplete() runs before the
 * view call. An RxJava stream ends with either an error or completion, never both, so a failed
 * request never reaches showMoodDeleted.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.MoodCommentContract;

/**
 * The payload is ignored. Completion calls showMoodDeleted on the comment view.
 */
class ReadStatusObserver extends ApiErrorSubscriber<String> {

    final LiveWallPresenter presenter;

    ReadStatusObserver(LiveWallPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((MoodCommentContract.MoodCommentView) presenter.view).showMoodDeleted();
    }
}
