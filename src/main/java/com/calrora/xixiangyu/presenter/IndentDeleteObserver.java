package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.IndentContract;

/**
 * The body is discarded. Status 1 (remove the row) reaches the view only from onComplete, never
 * after an error.
 */
class IndentDeleteObserver extends ApiErrorSubscriber<String> {
    final IndentPresenter2 presenter;

    IndentDeleteObserver(IndentPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String result) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((IndentContract.IndentView) this.presenter.view).onIndentStatusChanged(1);
    }
}
