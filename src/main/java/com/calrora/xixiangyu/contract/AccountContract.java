package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.user.AccountBean;
import com.calrora.xixiangyu.model.bean.user.CodeBean;

public interface AccountContract {
    /**
     * The three calls here map to showAccount, showCode and showAccountSuccess on the view.
     */
    interface AccountPresenter extends Presenter<AccountView> {

        void loadAccount();         //获取绑定信息

        void sendPasswordCode();       //获取修改密码验证码

        /**
         * Both arguments are Strings; the SMS code comes first and the new password second.
         */
        void submitNewPassword(String smsCode, String newPassword);  //修改密码
    }

    interface AccountView extends BaseView {

        void showAccount(AccountBean bean);

        /**
         * Receives a CodeBean; this is separate from the account bean.
         */
        void showCode(CodeBean bean);

        void showAccountSuccess();  //账号操作成功
    }

}
