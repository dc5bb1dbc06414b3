package com.calrora.xixiangyu.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

public interface RegisterContract {
    interface RegisterPresenter extends Presenter<RegisterView> {

        void loadDefaults();

        /**
         * isOrgan is a boolean here but a String in register; convert it when passing data between
         * them.
         */
        void saveUserInfo(String mobile, String password, String mobileCode,
                          String inviteCode, String nickname, String sex,
                          String birthday, String province, String city,
                          String address, boolean isOrgan, String height,
                          String weight, String marriage, boolean isLogin);

        void register(@NonNull String mobile,
                      @NonNull String password,
                      @NonNull String src,
                      @NonNull String from,
                      @NonNull String avatar,
                      String isOrgan,
                      String height,
                      @Nullable String weight,
                      @Nullable String marriage,
                      @NonNull String edu,
                      @Nullable String rsText,
                      @Nullable String isStaff,
                      @NonNull String isSerPro,
                      @Nullable String saveAll,
                      @Nullable String district,
                      double latitude,
                      double longitude,
                      @Nullable String address,
                      boolean isHidden);

    }

    interface RegisterView extends BaseView {

        void showRegisterSuccess(String msg);

        /**
         * Errors come back as a String, separate from the success message.
         */
        void showRegisterError(String error);

        void showOssInfo(OSSInfoBean bean);
    }

}
