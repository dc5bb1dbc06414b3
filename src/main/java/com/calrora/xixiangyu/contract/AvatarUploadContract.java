package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.system.VoucherBean;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

/**
 * showProgress and hideProgress are separate calls. Nothing in the contract pairs them, including
 * when onUploadFailed is reported.
 */
public interface AvatarUploadContract {

    interface AvatarUploadView extends View2 {
        void showOssInfo(OSSInfoBean ossInfoBean);

        void showVoucher(VoucherBean voucherBean);

        void showUpdatedUser(UserInfoBean userInfoBean);

        void showProgress();

        void hideProgress();

        void onUploadFailed();
    }

    interface AvatarUploadPresenter extends Presenter<AvatarUploadView> {
        void requestOssToken();

        void saveAvatar(@androidx.annotation.Nullable String path);

        /**
         * Two positional Strings with nothing to tell them apart, unlike the single annotated path
         * of the methods below.
         */
        void updateUserInfo(String mFile, String s);

        void selectPhoto();

        void uploadFile(@androidx.annotation.Nullable String str);

        void submitCover(@androidx.annotation.Nullable String str);
    }
}
