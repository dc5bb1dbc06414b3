package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.system.LocationBean;
import com.calrora.xixiangyu.model.bean.user.CodeBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;

import java.util.Map;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface UserProfileContract {

    interface UserProfileView extends View2 {
        void showProfileInfo(Map<String, String> result);

        void showCode(CodeBean codeBean);

        void showUser(UserBean userBean);

        void showUpdateSuccess(String it);
    }

    interface UserProfilePresenter extends Presenter<UserProfileView> {
        void loadProfile(final String userId);

        void updateProfileLocation(String mNickName, LocationBean result);

        /**
         * Uses the same Map<String, String> type as showProfileInfo.
         */
        void updateProfile(String data, Map<String, String> result);

        /**
         * bindPhone and changePassword both take two Strings, so argument order is the only guard.
         */
        void bindPhone(String phoneNumber, String otp);

        void changePassword(String pinChar, String newPassword);

        void loadCode(String mCode);

        void logout(final String userId);

        /**
         * The second argument is a String named success, not a boolean.
         */
        void checkPassword(String password, String success);

        void saveNickname(String nickname, String remark);
    }
}
