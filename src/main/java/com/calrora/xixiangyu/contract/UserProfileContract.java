/*
 * Declares a view with four callbacks and a presenter typed on it with nine void methods, so
 * outcomes reach the view through showProfileInfo, showCode, showUser or showUpdateSuccess.
 */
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
        void loginWithMobileToken(final String token);

        /**
         * Takes the code together with a LocationBean, unlike the other code-based methods here,
         * which pass only Strings.
         */
        void loginBySmsCode(String smsCode, LocationBean location);

        /**
         * The third-party data goes in as a Map of Strings, the same shape that showProfileInfo
         * hands back.
         */
        void loginByThirdParty(String type, Map<String, String> authData);

        /**
         * loginByPassword and sendLoginSmsCode both take two Strings, so argument order is the only guard.
         */
        void loginByPassword(String mobile, String password);

        void sendLoginSmsCode(String mobile, String type);

        void bindLoginBySmsCode(String smsCode);

        void registerBoundMobile(final String smsCode);

        /**
         * The second argument is the password as a String, not a boolean.
         */
        void registerBySmsCode(String smsCode, String password);

        void resetPasswordByCode(String smsCode, String newPassword);
    }
}
