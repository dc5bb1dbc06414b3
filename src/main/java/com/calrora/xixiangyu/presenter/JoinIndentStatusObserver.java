/*
 * Passes a JoinIndentStatusBean to showJoinStatus on CommentPresenter's view, cast to
 * IndentDetailView, together with the indent and user ids captured at construction. The view is
 * read from the presenter on delivery, and the constructor's view argument goes only to
 * ApiErrorSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.indent.JoinIndentStatusBean;
import com.calrora.xixiangyu.contract.IndentDetailContract;

class JoinIndentStatusObserver extends ApiErrorSubscriber<JoinIndentStatusBean> {

    final String userId;
    final CommentPresenter presenter;
    final String indentId;

    JoinIndentStatusObserver(CommentPresenter presenter, View2 view, String indentId, String userId) {
        super(view);
        this.presenter = presenter;
        this.indentId = indentId;
        this.userId = userId;
    }

    @Override
    public void onNext(JoinIndentStatusBean joinIndentStatusBean) {
        ((IndentDetailContract.IndentDetailView) presenter.view).showJoinStatus(indentId, userId, joinIndentStatusBean);
    }
}
