/*
 * Copies fields of the home page UserBean into SystemPrefs and UserPrefs, then shows the bean on
 * UserRelationPresenter's view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.model.cache.UserPrefs;

class UserSettingsObserver extends ApiErrorSubscriber<UserBean> {
    final UserRelationPresenter presenter;

    UserSettingsObserver(UserRelationPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * isReceive counts as received only when it equals 1; the VIP award string must parse as a
     * decimal int, otherwise parseInt throws NumberFormatException and the later prefs writes and
     * showUser are skipped.
     */
    @Override
    public void onNext(UserBean userBean) {
        // ReceivedRewards
        SystemPrefs.setReceivedReward(userBean.getIsReceive() == 1);
        // PerfectInfoDataStep
        SystemPrefs.setPerfectDataStep(Integer.parseInt(userBean.getPerfectInfoAwardVip()));
        // 钻石
        SystemPrefs.setDiamond(userBean.getPerfectInfoAward());
        SystemPrefs.setMessageCount(userBean.getFreeSendMsgNum());

        // vipType is written under its own key here and passed again to setVipInfo together with
        // the validity date.
        UserPrefs.putPrefString("vipType", userBean.getVipType());
        // VIP
        UserPrefs.setVipInfo(userBean.getVipType(), userBean.getVipValidDate());
        // The view is called last, so anything it reads from these prefs already holds this bean's
        // values.
        presenter.view.showUser(userBean);
    }
}
