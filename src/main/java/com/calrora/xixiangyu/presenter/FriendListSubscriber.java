package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.relation.FriendBean;
import com.calrora.xixiangyu.contract.FriendRequestContract;

import java.util.List;

/**
 * Passes each fetched page from FriendPresenter3.loadBlacklist to the friend-request view.
 * presenter.view must implement FriendRequestView, or the cast throws.
 */
class FriendListSubscriber extends ApiErrorSubscriber<List<FriendBean>> {
    final FriendPresenter3 presenter;

    FriendListSubscriber(FriendPresenter3 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<FriendBean> friends) {
        ((FriendRequestContract.FriendRequestView) presenter.view).showBlacklist(friends);
    }
}
