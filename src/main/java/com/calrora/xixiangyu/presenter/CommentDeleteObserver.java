/*
 * Finishes a comment deletion started by LiveWallCommentPresenter.deleteComment: the string reply
 * is dropped, and once the stream completes the view is told the stored value through
 * showCommentDeleted.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class CommentDeleteObserver extends ApiErrorSubscriber<String> {
    final LiveWallCommentPresenter presenter;
    /**
     * Holds the position passed in by deleteComment; the view gets this value on completion.
     */
    final int commentId;

    CommentDeleteObserver(LiveWallCommentPresenter presenter, View2 view, int commentId) {
        super(view);
        this.presenter = presenter;
        this.commentId = commentId;
    }

    @Override
    public void onNext(String s) {
    }

    @Override
    public void onComplete() {
        // The view hears of the deletion only here, after super.onComplete; a stream that ends in
        // an error never reaches onComplete, so showCommentDeleted is not called then.
        super.onComplete();
        presenter.view.showCommentDeleted(commentId);
    }
}
