package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;

public interface PasswordContract {
    interface PasswordPresenter extends Presenter<PasswordView> {
        /**
         * Both are Strings; the code comes first, then the new password.
         */
        void changePassword(String code, String newPassword);
    }

    interface PasswordView extends BaseView {
        void showChangeSuccess();
    }

}
