package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.user.UserBean;

/**
 * Nested interfaces are implicitly public and static, so other packages can implement UserView and
 * UserPresenter.
 */
public interface UserContract {
    interface UserView extends com.calrora.xixiangyu.common.base.View2 {
        void showUser(UserBean bean);

        void logout();
    }

    interface UserPresenter extends com.calrora.xixiangyu.common.base.Presenter<UserView> {
        void updateOnlineStatus();

        void loadUserInfo();

        void refreshData();

        void syncOrganList();

        void logout();
    }
}
