/*
 * Reports a finished set-top request for MinePresenter. The string payload is discarded, and on
 * completion, after the base onComplete runs, the SetTopView is told the set-top succeeded.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.SetTopContract;

class SetTopDoneObserver extends ApiErrorSubscriber<String> {
    final MinePresenter presenter;

    SetTopDoneObserver(MinePresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((SetTopContract.SetTopView) presenter.view).showSetTopSuccess();
    }
}
