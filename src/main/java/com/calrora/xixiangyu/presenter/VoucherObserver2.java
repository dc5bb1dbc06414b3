/*
 * Forwards each VoucherBean emitted for a PhotoPresenter request, unchanged, to that presenter's
 * view through showVoucher. onError and onComplete are inherited from ApiErrorSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;

class VoucherObserver2 extends ApiErrorSubscriber<VoucherBean> {

    final PhotoPresenter presenter;

    VoucherObserver2(PhotoPresenter photoPresenter, View2 view) {
        super(view);
        this.presenter = photoPresenter;
    }

    @Override
    public void onNext(VoucherBean voucherBean) {
        presenter.view.showVoucher(voucherBean);
    }
}
