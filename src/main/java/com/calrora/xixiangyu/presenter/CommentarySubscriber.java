/*
 * Passes the comment list loaded by LiveWallCommentPresenter to the view's showComments as
 * received. The view comes from the presenter's view field, cast to CommentaryView; the list is
 * not checked for emptiness here.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;
import com.calrora.xixiangyu.contract.CommentaryContract;

import java.util.List;

class CommentarySubscriber extends ApiErrorSubscriber<List<CommentaryBean>> {
    final LiveWallCommentPresenter presenter;

    CommentarySubscriber(LiveWallCommentPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<CommentaryBean> comments) {
        ((CommentaryContract.CommentaryView)this.presenter.view).showComments(comments);
    }
}
