/*
 * Completion handler for AccountPresenter3.bindAccount. The string body is ignored, and once the
 * stream completes, the view's showBindSuccess is called with the type captured at construction.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.AccountContract2;

class BindSubscriber extends ApiErrorSubscriber<String> {
    final AccountPresenter3 presenter;
    final String type;

    BindSubscriber(AccountPresenter3 presenter, View2 view, String type) {
        super(view);
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onNext(String result) {
    }

    @Override
    public void onComplete() {
        // The base class's completion handling runs before the view is notified.
        super.onComplete();
        ((AccountContract2.AccountView)this.presenter.view).showBindSuccess(this.type);
    }
}
