/*
 * Receives the result of AccountPresenter3.loadAccount and passes each AccountBean to the view's
 * showAccount. The view is read from the presenter when the value arrives, not taken from the
 * constructor argument.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.AccountBean;
import com.calrora.xixiangyu.contract.AccountContract2;

class AccountSubscriber2 extends ApiErrorSubscriber<AccountBean> {
    final AccountPresenter3 presenter;

    AccountSubscriber2(AccountPresenter3 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(AccountBean bean) {
        ((AccountContract2.AccountView)this.presenter.view).showAccount(bean);
    }
}
