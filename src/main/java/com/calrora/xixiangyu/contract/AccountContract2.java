package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.user.AccountBean;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

/**
 * Account binding contract. The presenter is bound to AccountView through the Presenter type
 * parameter.
 */
public interface AccountContract2 {

    interface AccountView extends View2 {
        void showAccount(AccountBean accountBean);

        void showBindSuccess(final String account);

        void showCodeSent(final String str);
    }

    interface AccountPresenter extends Presenter<AccountView> {
        void loadAccount();

        /**
         * accountName and otp carry one annotation and channel another. Keep each annotation when
         * implementing.
         */
        void bindAccount(@androidx.annotation.NonNull String accountName, @androidx.annotation.NonNull String otp, @androidx.annotation.Nullable String channel);

        void sendVerifyCode();
    }
}
