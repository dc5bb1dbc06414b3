/*
 * Delivers the comment list from a LiveWallPresenter2 request straight to the gift view's
 * showComments, unchanged. Errors are left to the ApiErrorSubscriber base built with the same
 * view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.GiftContract;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;

import java.util.List;

class CommentListSubscriber extends ApiErrorSubscriber<List<CommentaryBean>> {
    final LiveWallPresenter2 presenter;

    CommentListSubscriber(LiveWallPresenter2 presenter, final View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<CommentaryBean> commentaryBeans) {
        ((GiftContract.GiftView) presenter.view).showComments(commentaryBeans);
    }
}
