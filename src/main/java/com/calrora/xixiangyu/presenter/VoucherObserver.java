/*
 * Shows the voucher returned for a VideoPresenter request. Each VoucherBean goes straight to
 * showVoucherItem on the presenter's view, cast to VoucherView, with no filtering.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.contract.VoucherContract2;

class VoucherObserver extends ApiErrorSubscriber<VoucherBean> {
    final VideoPresenter presenter;

    VoucherObserver(VideoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(VoucherBean voucherBean) {
        ((VoucherContract2.VoucherView) presenter.view).showVoucherItem(voucherBean);
    }
}
