package com.calrora.xixiangyu.contract;

import androidx.annotation.NonNull;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.user.MoneyBean;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;

public interface MoneyContract {
    interface MoneyPresenter extends Presenter<MoneyView> {
        void loadMoneyInfo();

        void withdraw(@NonNull String userName, String bankName, @NonNull String bankAccount,
                      String money, String key);

        /**
         * Takes no arguments, like loadMoneyInfo.
         */
        void refreshMoney();
    }

    interface MoneyView extends BaseView {

        void showMoney(MoneyBean info);

        void showWithdrawSuccess();

        void showOssInfo(OSSInfoBean bean);


    }


}
