/*
 * Forwards the unwrapped VoucherBean to the OrderConfirmView's showVoucher. The view is read from
 * ProfilePresenter2 at delivery time; the constructor's view argument is only handed to the base
 * class.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.contract.OrderConfirmContract;

class MineVoucherSubscriber extends ApiErrorSubscriber<VoucherBean> {

    final ProfilePresenter2 presenter;

    MineVoucherSubscriber(ProfilePresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(VoucherBean data) {
        ((OrderConfirmContract.OrderConfirmView) presenter.view).showVoucher(data);
    }
}
