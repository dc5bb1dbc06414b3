/*
 * Passes a VoucherBean to showVoucher on PublishPresenter's view, cast to VoucherView. onNext
 * reads presenter.view when the item arrives, and the constructor's view argument goes only to
 * ApiErrorSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.contract.VoucherContract;

class VoucherObserver3 extends ApiErrorSubscriber<VoucherBean> {

    final PublishPresenter presenter;

    VoucherObserver3(PublishPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(VoucherBean voucherBean) {
        ((VoucherContract.VoucherView) presenter.view).showVoucher(voucherBean);
    }
}
