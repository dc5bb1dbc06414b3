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

        void unbindAccount();       //解除绑定

        /**
         * Both arguments are Strings; the account comes first and the code second.
         */
        void bindAccount(String account, String code);  //绑定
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
