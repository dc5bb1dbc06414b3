/*
 * Handles completion of IndentPresenter.loadMore. The emitted string is ignored; once the stream
 * completes, the base completion handling runs first and then the IndentListView is told through
 * showIndentEmpty.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.IndentListContract;

class IndentFinishSubscriber extends ApiErrorSubscriber<String> {

    final IndentPresenter presenter;

    IndentFinishSubscriber(IndentPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((IndentListContract.IndentListView) presenter.view).showIndentEmpty();
    }
}
