/*
 * Passes each friend list from a FriendPresenter2 request to showFriends on the presenter's view,
 * cast to FriendManageView. Its onNext matches FriendListObserver2, so list and refresh results
 * reach the view through the same call.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.relation.FriendBean;
import com.calrora.xixiangyu.contract.FriendManageContract;

import java.util.List;

class FriendRefreshObserver extends ApiErrorSubscriber<List<FriendBean>> {
    final FriendPresenter2 presenter;

    FriendRefreshObserver(FriendPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<FriendBean> list) {
        ((FriendManageContract.FriendManageView) presenter.view).showFriends(list);
    }
}
