/*
 * Saves the free-message count from the OnlineStatusBean that GiftPresenter2.updateOnlineStatus
 * receives into SystemPrefs without touching the view; the view is passed to ApiErrorSubscriber
 * for error handling.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.OnlineStatusBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;

class FreeMsgCountSubscriber extends ApiErrorSubscriber<OnlineStatusBean> {
    final GiftPresenter2 presenter;

    FreeMsgCountSubscriber(GiftPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(OnlineStatusBean userBeans) {
        SystemPrefs.setMessageCount(userBeans.getFreeSendMsgNum());
    }
}
