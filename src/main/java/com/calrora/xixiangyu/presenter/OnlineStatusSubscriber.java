/*
 * Used by SystemPresenter. Each online-status result only writes the free-send message count into
 * SystemPrefs; onNext sends nothing to the view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.OnlineStatusBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;

class OnlineStatusSubscriber extends ApiErrorSubscriber<OnlineStatusBean> {
    final SystemPresenter presenter;

    OnlineStatusSubscriber(SystemPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(OnlineStatusBean status) {
        SystemPrefs.setMessageCount(status.getFreeSendMsgNum());
    }
}
