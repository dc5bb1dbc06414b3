/*
 * Passes the unwrapped AccountBean from AccountPresenter2.loadAccount to showAccount. The view is
 * read from the presenter when data arrives; the constructor's view argument only goes to the base
 * class.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.AccountBean;
import com.calrora.xixiangyu.contract.AccountContract;

class AccountSubscriber extends ApiErrorSubscriber<AccountBean> {

    final AccountPresenter2 presenter;

    AccountSubscriber(AccountPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(AccountBean data) {
        ((AccountContract.AccountView) presenter.view).showAccount(data);
    }
}
