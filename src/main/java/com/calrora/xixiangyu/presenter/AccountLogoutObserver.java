package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

/**
 * The returned string is ignored. The view is told a mood may be published only once the call completes.
 */
class AccountLogoutObserver extends ApiErrorSubscriber<String> {

    final AccountPresenter presenter;

    AccountLogoutObserver(AccountPresenter accountPresenter, View2 view) {
        super(view);
        this.presenter = accountPresenter;
    }

    @Override
    public void onNext(String s) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Runs after the base completion handling. It is skipped when the call ends in error.
        presenter.view.showCanPublishMood();
    }
}
