/*
 * Processes the user profile loaded by SystemPresenter. It stores reward, profile-completion, VIP
 * and message-count values in the preference stores and saves the user through the presenter. It
 * then starts the chat SDK login with the user's IM id and token, and shows the user on the view.
 * The login result arrives at LoginCallback, which reaches the view through this subscriber's
 * presenter field.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.contract.UserContract;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;

class UserSubscriber extends ApiErrorSubscriber<UserBean> {
    final SystemPresenter presenter;

    UserSubscriber(SystemPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserBean user) {
        // Only an isReceive value of exactly 1 counts as received.
        SystemPrefs.setReceivedReward(user.getIsReceive() == 1);
        // getPerfectInfoAwardVip must be a decimal integer string; otherwise parseInt throws and
        // none of the later steps run.
        SystemPrefs.setPerfectDataStep(Integer.parseInt(user.getPerfectInfoAwardVip()));
        SystemPrefs.setDiamond(user.getPerfectInfoAward());
        SystemPrefs.setMessageCount(user.getFreeSendMsgNum());
        UserPrefs.putPrefString("vipType", user.getVipType());
        UserPrefs.setVipInfo(user.getVipType(), user.getVipValidDate());
        this.presenter.saveUser(user);
        NimUIKit.login(new LoginInfo(user.getImId(), user.getImToken()), new LoginCallback(this));
        ((UserContract.UserView)this.presenter.view).showUser(user);
    }
}
