/*
 * Declares a voucher view and a presenter typed on it. loadVideoVoucher and submitVideoCheck take
 * a video id, while loadVideoCheckStatus takes none; results come back as a VoucherBean, a boolean
 * through showEmptyState, or a hideLoading call.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.system.VoucherBean;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface VoucherContract2 {

    interface VoucherView extends View2 {
        void showVoucherItem(VoucherBean voucherBean);

        void showEmptyState(boolean isEmpty);

        void hideLoading();
    }

    interface VoucherPresenter extends Presenter<VoucherView> {
        /**
         * videoId carries the NonNull annotation, while submitVideoCheck's videoId does not.
         */
        void loadVideoVoucher(@io.reactivex.annotations.NonNull String videoId);

        void submitVideoCheck(String videoId);

        void loadVideoCheckStatus();
    }
}
