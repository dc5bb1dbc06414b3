/*
 * Completion handler for a SystemPresenter request. The string body is ignored, and after the base
 * completion handling runs, the UserView's logout is called.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.UserContract;

class LogoutSubscriber extends ApiErrorSubscriber<String> {
    final SystemPresenter presenter;

    LogoutSubscriber(SystemPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String result) {
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((UserContract.UserView)this.presenter.view).logout();
    }
}
