/*
 * Hands each CommentaryBean list from a LiveWallPresenter request straight to showComments on the
 * mood-comment view. onComplete is not overridden here, so completion is left to the
 * ApiErrorSubscriber base class.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.MoodCommentContract;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;

import java.util.List;

class CommentaryListObserver extends ApiErrorSubscriber<List<CommentaryBean>> {

    final LiveWallPresenter presenter;

    CommentaryListObserver(LiveWallPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<CommentaryBean> list) {
        ((MoodCommentContract.MoodCommentView) presenter.view).showComments(list);
    }
}
