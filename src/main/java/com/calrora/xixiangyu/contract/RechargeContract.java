/*
 * Declares a recharge view and a presenter typed on it. The four presenter methods return void,
 * and the view gets data through five callbacks; showRechargeList pairs a RechargeListBean list
 * with a PayWayBean, and showBalance takes two Strings.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.money.DiamondBean;
import com.calrora.xixiangyu.model.bean.money.PayWayBean;
import com.calrora.xixiangyu.model.bean.money.RechargeBean;
import com.calrora.xixiangyu.model.bean.money.RechargeListBean;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

public interface RechargeContract {

    interface RechargeView extends View2 {
        void showDiamond(DiamondBean diamondBean);

        void showRechargeResult(RechargeBean rechargeBean);

        void showBalance(String makeMoney, String diamonds);

        void showRechargeList(List<RechargeListBean> list, PayWayBean moneyBean);

        void showPayWay(PayWayBean payWayBean);
    }

    interface RechargePresenter extends Presenter<RechargeView> {
        void loadDiamondList();

        /**
         * Three positional Strings, so argument order is the only guard.
         */
        void createRecharge(String mSamount, String moneyId, String s);

        void getAccount();

        void loadPayWayList();
    }
}
