/*
 * Subscribes to a FriendBean list stream but does nothing with the list. Any behaviour on error or
 * completion comes from ApiErrorSubscriber, which is built with the given view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.relation.FriendBean;

import java.util.List;

class FriendListSilentObserver extends ApiErrorSubscriber<List<FriendBean>> {

    final FriendPresenter2 presenter;

    FriendListSilentObserver(FriendPresenter2 friendPresenter, View2 view) {
        super(view);
        this.presenter = friendPresenter;
    }

    @Override
    public void onNext(List<FriendBean> list) {

    }
}
