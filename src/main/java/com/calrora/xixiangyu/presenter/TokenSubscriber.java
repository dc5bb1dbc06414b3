/*
 * Belongs to AccountPresenter3.loadStaffBindId. It forwards the result to the AccountView, which
 * is looked up through the presenter's view field when the value arrives.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.AccountContract2;

/**
 * The string result is passed to showStaffBindId unchanged.
 */
class TokenSubscriber extends ApiErrorSubscriber<String> {
    final AccountPresenter3 presenter;

    TokenSubscriber(AccountPresenter3 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String result) {
        ((AccountContract2.AccountView)this.presenter.view).showStaffBindId(result);
    }
}
