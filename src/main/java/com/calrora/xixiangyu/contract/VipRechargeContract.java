/*
 * Declares a VIP recharge view and a presenter typed on it. The view also extends
 * OnItemClickListener, so its implementer must provide that listener's methods too. Three
 * presenter methods take no arguments; createVipOrder takes money, payTypeId and type as
 * positional Strings.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.money.PayWayBean;
import com.calrora.xixiangyu.model.bean.money.RechargeBean;
import com.calrora.xixiangyu.model.bean.system.VipBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.recycler.OnItemClickListener;

public interface VipRechargeContract {

    interface VipRechargeView extends View2, OnItemClickListener {
        void showPayWays(PayWayBean moneyBean);

        void showRechargeResult(RechargeBean rechargeBean);

        void showUserInfo(UserBean userBean);

        void showVipList(VipBean listBean);
    }

    interface VipRechargePresenter extends Presenter<VipRechargeView> {
        void loadVipList();

        void loadCachedVipUser();

        void createVipOrder(String money, String payTypeId, String type);

        void loadPayWayList();
    }
}
