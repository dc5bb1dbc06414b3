/*
 * Passes an IndentBean to showIndent on CommentPresenter's view, cast to IndentDetailView. onNext
 * reads presenter.view when the item arrives, and the constructor's view argument goes only to
 * ApiErrorSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.indent.IndentBean;
import com.calrora.xixiangyu.contract.IndentDetailContract;

class IndentObserver extends ApiErrorSubscriber<IndentBean> {

    final CommentPresenter presenter;

    IndentObserver(CommentPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(IndentBean indentBean) {
        ((IndentDetailContract.IndentDetailView) presenter.view).showIndent(indentBean);
    }
}
