package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.UserBaseInfoBean;

public interface UserBaseInfoContract {

    interface UserBaseInfoPresenter extends Presenter<UserBaseInfoView> {

        /**
         * Same flag-and-boolean shape as showSwitch on the view.
         */
        void updateSwitch(int flag, boolean enable);

        /**
         * Generic key and value Strings; the key decides which field is meant.
         */
        void updateUserInfo(String key, String value);
    }

    interface UserBaseInfoView extends BaseView {

        void showUserBaseInfo(UserBaseInfoBean bean);

        void showSwitch(int flag, boolean enable);
    }
}
