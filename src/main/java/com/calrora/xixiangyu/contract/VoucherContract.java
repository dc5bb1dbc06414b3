package com.calrora.xixiangyu.contract;

import androidx.annotation.Nullable;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

import java.util.List;

public interface VoucherContract {
    interface VoucherPresenter extends Presenter<VoucherView> {

        /**
         * Status may be null.
         */
        void loadVouchers(@Nullable String status);     //获取我的凭证列表

        void loadVoucherInfo();

        void uploadImages(List<String> list);       //上传图片

        /**
         * Only giftId, bindUser and bindGiftId may be null. Money is passed as a String, not a
         * number.
         */
        void uploadVoucher(String indentId,
                           String voucher,
                           String money,
                           @Nullable String giftId,
                           @Nullable String bindUser,
                           @Nullable String bindGiftId,
                           boolean isSuccess);

    }

    interface VoucherView extends BaseView {

        void showVoucher(VoucherBean bean);

        void showOssInfo(OSSInfoBean bean);

        void showSubmitSuccess();

        /**
         * Receives a single key per call, while uploadImages takes a list.
         */
        void showUploadedImage(String key);
    }
}
