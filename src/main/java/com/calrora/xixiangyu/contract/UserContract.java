package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.user.UserBean;

/**
 * Nested interfaces are implicitly public and static, so other packages can implement View2 and
 * Presenter.
 */
public interface UserContract {
    interface View2 extends com.calrora.xixiangyu.common.base.View2 {
        void showUser(UserBean bean);

        void logout();
    }

    interface Presenter extends com.calrora.xixiangyu.common.base.Presenter<View2> {
        void loadData();

        void loadUserInfo();

        void refreshData();

        void refreshUser();

        void logout();
    }
}
