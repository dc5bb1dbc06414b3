/*
 * Forwards each friend list emitted by a FriendPresenter2 request to showFriends on the
 * presenter's view, cast to FriendManageView. Error handling is left to ApiErrorSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.relation.FriendBean;
import com.calrora.xixiangyu.contract.FriendManageContract;

import java.util.List;

class FriendListObserver2 extends ApiErrorSubscriber<List<FriendBean>> {
    final FriendPresenter2 presenter;

    FriendListObserver2(FriendPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }


    @Override
    public void onNext(List<FriendBean> list) {
        ((FriendManageContract.FriendManageView) presenter.view).showFriends(list);
    }
}
