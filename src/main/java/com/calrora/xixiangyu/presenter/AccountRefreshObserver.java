/*
 * Ignores the String that each emission carries. Once the stream completes, it runs the superclass
 * completion step and then tells the presenter's view that an indent may be published.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class AccountRefreshObserver extends ApiErrorSubscriber<String> {

    final AccountPresenter presenter;

    AccountRefreshObserver(AccountPresenter accountPresenter, View2 view) {
        super(view);
        this.presenter = accountPresenter;
    }

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        presenter.view.showCanPublishIndent();
    }
}
