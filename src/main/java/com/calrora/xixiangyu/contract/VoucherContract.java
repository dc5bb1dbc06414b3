/*
 * Declares the posting presenter and its view. The presenter fetches a video upload voucher, loads
 * OSS info, uploads images from a list of Strings and submits a post. The view takes a
 * VoucherBean, OSS info, an uploaded image key or a submit success.
 */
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
         * videoId may be null.
         */
        void loadVideoVoucher(@Nullable String videoId);     //获取视频上传凭证

        void loadOssInfo();

        /**
         * Takes a List of Strings, while the view's showUploadedImage receives a single String
         * key.
         */
        void uploadImages(List<String> list);       //上传图片

        /**
         * Only videoId, lat and lon may be null. The coordinates are passed as Strings, not
         * numbers.
         */
        void submitMood(String context,
                           String photoIds,
                           String location,
                           @Nullable String videoId,
                           @Nullable String lat,
                           @Nullable String lon,
                           boolean commentOff);

    }

    interface VoucherView extends BaseView {

        void showVoucher(VoucherBean bean);

        void showOssInfo(OSSInfoBean bean);

        void showSubmitSuccess();

        void showUploadedImage(String key);
    }
}
