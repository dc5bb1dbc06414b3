package com.calrora.xixiangyu.contract;

import android.content.Context;

import com.calrora.xixiangyu.model.bean.user.UserBean;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface UserLocationContract {

    interface UserLocationView extends View2 {
        void showLocationUser(UserBean userBean);

        void showLocationError(String str);
    }

    interface UserLocationPresenter extends Presenter<UserLocationView> {
        /**
         * Deprecated. updateLocation is the other entry point here.
         */
        @Deprecated
        void requestLocation(Context context, String str);

        /**
         * The coordinates are two doubles placed between Strings. Keep the order, because swapping
         * them still compiles.
         */
        void updateLocation(String s, String s2, String s3, String s4, double v, double v2, String s5);
    }
}
