/*
 * Pairs a view that can show a gift, an app version and a list of first-recharge entries with a
 * presenter that updates online status, sends a gift to a chat partner, and loads the version and
 * recharge data.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.model.bean.system.AppVersionBean;
import com.calrora.xixiangyu.model.bean.system.FirstRechargeBean;

import java.util.List;

public class MainContract {
    //定义view的动作
    public interface View2 extends com.calrora.xixiangyu.common.base.View2 {
        void showGift(GiftBean giftBean);

        void showAppVersion(AppVersionBean beans);

        void showFirstRecharge(List<FirstRechargeBean> beans);
    }

    //定义presenter的动作
    public interface Presenter extends com.calrora.xixiangyu.common.base.Presenter<View2> {
        void updateOnlineStatus();

        void sendGift(String chatPartnerId, GiftBean giftBean);

        void loadAppVersion();

        void loadFirstRecharge();
    }
}
