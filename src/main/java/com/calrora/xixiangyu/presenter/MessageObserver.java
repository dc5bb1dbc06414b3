/*
 * Receives the string produced by UserRelationPresenter.loadStaffBindId and passes it straight to
 * the view's showError, once per emitted value.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class MessageObserver extends ApiErrorSubscriber<String> {
    final UserRelationPresenter presenter;

    MessageObserver(UserRelationPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String msg) {
        presenter.view.showError(msg);
    }
}
