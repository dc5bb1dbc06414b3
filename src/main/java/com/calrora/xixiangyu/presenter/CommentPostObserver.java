/*
 * Ends a comment post from LiveWallCommentPresenter.sendComment: the string reply is ignored, and
 * the view's showCommentSent runs once the stream completes rather than on each value.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class CommentPostObserver extends ApiErrorSubscriber<String> {
    final LiveWallCommentPresenter presenter;

    CommentPostObserver(LiveWallCommentPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        presenter.view.showCommentSent();
    }
}
