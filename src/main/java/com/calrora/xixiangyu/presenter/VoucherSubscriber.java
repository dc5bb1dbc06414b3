/*
 * Hands the VoucherBean from a ContentActionPresenter request to the avatar-upload view's
 * showVoucher. Error handling is left to the ApiErrorSubscriber base built with the view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.AvatarUploadContract;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;

class VoucherSubscriber extends ApiErrorSubscriber<VoucherBean> {
    final ContentActionPresenter presenter;

    VoucherSubscriber(ContentActionPresenter presenter, final View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(VoucherBean voucherBean) {
        ((AvatarUploadContract.AvatarUploadView) presenter.view).showVoucher(voucherBean);
    }
}
