/*
 * Pairs a view interface with a presenter typed on that view, for loading and binding an account.
 * No presenter method returns a value, so results reach the view through its three show methods.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.user.AccountBean;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface AccountContract2 {

    interface AccountView extends View2 {
        void showAccount(AccountBean accountBean);

        /**
         * A final modifier on an interface parameter binds no implementation.
         */
        void showStaffBindId(final String staffId);

        void showBindSuccess(final String type);
    }

    interface AccountPresenter extends Presenter<AccountView> {
        void loadAccount();

        /**
         * type and boundId carry one annotation and boundToken another. Keep each annotation when
         * implementing.
         */
        void bindAccount(@androidx.annotation.NonNull String type, @androidx.annotation.NonNull String boundId, @androidx.annotation.Nullable String boundToken);

        void loadStaffBindId();
    }
}
