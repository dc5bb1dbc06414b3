/*
 * Declares a view with two callbacks and a presenter typed on it. Of the two presenter methods,
 * only uploadRegPhoto is deprecated, and only it needs an Android Context.
 */
package com.calrora.xixiangyu.contract;

import android.content.Context;

import com.calrora.xixiangyu.model.bean.user.UserBean;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface UserLocationContract {

    interface UserLocationView extends View2 {
        void showLocationUser(UserBean userBean);

        void showUploadedPhoto(String url);
    }

    interface UserLocationPresenter extends Presenter<UserLocationView> {
        /**
         * Deprecated. saveRegUserInfo is the other entry point here.
         */
        @Deprecated
        void uploadRegPhoto(Context context, String imagePath);

        /**
         * lat and lon are doubles placed between the String arguments, with city last.
         */
        void saveRegUserInfo(String nickname, String birthday, String sex, String imagePath, double lat, double lon, String city);
    }
}
