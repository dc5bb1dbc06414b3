/*
 * Passes the unwrapped BuyUserContactBean to the OrderConfirmView's showContactResult, together
 * with the position and checked flag fixed when the subscriber was built. The reply is therefore
 * delivered with the item position and state captured at request time.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.BuyUserContactBean;
import com.calrora.xixiangyu.contract.OrderConfirmContract;

class MineBuySubscriber extends ApiErrorSubscriber<BuyUserContactBean> {

    final ProfilePresenter2 presenter;
    final int position;
    final boolean checked;

    MineBuySubscriber(ProfilePresenter2 presenter, View2 view,
                      int position, boolean checked) {
        super(view);
        this.presenter = presenter;
        this.position = position;
        this.checked = checked;
    }

    @Override
    public void onNext(BuyUserContactBean data) {
        ((OrderConfirmContract.OrderConfirmView) presenter.view).showContactResult(position,
                checked, data);
    }
}
