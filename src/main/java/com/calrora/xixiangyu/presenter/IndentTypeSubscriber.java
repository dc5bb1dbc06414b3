/*
 * Completion handler for IndentPresenter2.refreshIndent. The string body is dropped, and after the
 * base completion handling runs, the view's onIndentStatusChanged receives the code 2.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.IndentContract;

class IndentTypeSubscriber extends ApiErrorSubscriber<String> {
    final IndentPresenter2 presenter;

    IndentTypeSubscriber(IndentPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String result) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((IndentContract.IndentView)this.presenter.view).onIndentStatusChanged(2);
    }
}
