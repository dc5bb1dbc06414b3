package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.money.WithdrawBean;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface WithdrawContract {

    interface WithdrawView extends View2 {
        void showWithdrawSubmitted();

        void showWithdrawCodeSent();

        void showWithdraw(WithdrawBean listBean);
    }

    interface WithdrawPresenter extends Presenter<WithdrawView> {
        /**
         * Four positional Strings. The types cannot catch swapped arguments, so keep money and
         * smsCode in place.
         */
        void submitWithdraw(String accountName, String account, String money, String smsCode);

        void loadFetchAccount(int type);

        void sendWithdrawSmsCode();
    }
}
