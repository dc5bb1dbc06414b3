/*
 * Shows the earned amount and the balance from a MoneyBean on the PayPresenter view, cutting the
 * balance at its first decimal point: "12.50" becomes "12", while "12" passes unchanged.
 * getMakeMoney is passed as is.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.MoneyBean;

class MoneySubscriber extends ApiErrorSubscriber<MoneyBean> {
    final PayPresenter presenter;

    MoneySubscriber(PayPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(MoneyBean userBean) {
        // Only the integer part of the balance is shown
        if (userBean.getMoney().contains("."))
            presenter.view.showBalance(userBean.getMakeMoney(),userBean.getMoney().split("\\.")[0]);
        else
            presenter.view.showBalance(userBean.getMakeMoney(),userBean.getMoney());
    }
}
