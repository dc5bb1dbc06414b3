package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.indent.JoinIndentStatusBean;
import com.calrora.xixiangyu.model.bean.user.MoneyBean;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface WalletContract {

    interface WalletView extends View2 {
        void showRecordsEmpty();

        void showMoney(MoneyBean moneyBean);

        /**
         * One status arrives as two values, a String and a JoinIndentStatusBean.
         */
        void showJoinStatus(String status, JoinIndentStatusBean status2);

        void showToast2(String msg);

        void showPayResult(final String msg);
    }

    interface WalletPresenter extends Presenter<WalletView> {
        /**
         * amount is a String, so any numeric parsing and its failure handling belong to the
         * implementation.
         */
        void transferMoney(String to, String amount);

        void loadWallet();

        /**
         * rechargeMoney and exchangeCoin take the same parameter pair. Check the method name at
         * call sites, because mixing them up still compiles.
         */
        void rechargeMoney(String mSamount, String moneyId);

        void exchangeCoin(String mSamount, String moneyId);

        void queryRecords(String shopId, String type);
    }
}
