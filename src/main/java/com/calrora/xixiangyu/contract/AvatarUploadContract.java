package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

/**
 * showCanPublishIndent and showMediaAdded are separate calls. Nothing in the contract pairs them, including
 * when onUploadFailed is reported.
 */
public interface AvatarUploadContract {

    interface AvatarUploadView extends View2 {
        void showOssInfo(OSSInfoBean ossInfoBean);

        void showVoucher(VoucherBean voucherBean);

        void showUpdatedUser(UserInfoBean userInfoBean);

        void showCanPublishIndent();

        void showMediaAdded();

        void onUploadFailed();
    }

    interface AvatarUploadPresenter extends Presenter<AvatarUploadView> {
        void requestOssToken();

        void loadVideoVoucher(@androidx.annotation.Nullable String videoId);

        /**
         * Two positional Strings with nothing to tell them apart, unlike the single annotated String
         * of the methods below.
         */
        void loadUserDetail(String userId, String imId);

        void checkCanPublishIndent();

        void addPhotos(@androidx.annotation.Nullable String photoUrls);

        void addAlbumVideo(@androidx.annotation.Nullable String videoId);
    }
}
