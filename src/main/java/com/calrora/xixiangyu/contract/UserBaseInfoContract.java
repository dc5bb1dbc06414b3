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
         * The user id and the IM id as Strings; a blank one is left out of the request.
         */
        void loadUserBaseInfo(String userId, String imId);
    }

    interface UserBaseInfoView extends BaseView {

        void showUserBaseInfo(UserBaseInfoBean bean);

        void showSwitch(int flag, boolean enable);
    }
}
