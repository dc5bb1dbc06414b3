package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.money.WithdrawBean;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface WithdrawContract {

    interface WithdrawView extends View2 {
        void showWithdrawRules();

        void showBalanceEmpty();

        void showWithdraw(WithdrawBean listBean);
    }

    interface WithdrawPresenter extends Presenter<WithdrawView> {
        /**
         * Four positional Strings. The types cannot catch swapped arguments, so keep packId and
         * uuid in place.
         */
        void submitWithdraw(String s, String s2, String packId, String uuid);

        void selectAmount(int pos);

        void loadWithdrawInfo();
    }
}
