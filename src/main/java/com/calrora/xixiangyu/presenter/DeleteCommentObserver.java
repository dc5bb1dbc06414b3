/*
 * Waits for a CommentPresenter delete request to finish and then hides the loading indicator on
 * the indent detail view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.IndentDetailContract;

class DeleteCommentObserver extends ApiErrorSubscriber<String> {
    final CommentPresenter presenter;

    DeleteCommentObserver(CommentPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * Left empty because the response string is not used; only completion matters here.
     */
    @Override
    public void onNext(String s) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((IndentDetailContract.IndentDetailView) presenter.view).hideLoading();
    }
}
