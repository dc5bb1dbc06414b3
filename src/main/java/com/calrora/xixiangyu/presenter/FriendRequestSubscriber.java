package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.relation.FriendBean;
import com.calrora.xixiangyu.contract.FriendContract;

import java.util.List;

/**
 * Passes the list from FriendRequestPresenter.loadRecommendFriends to the friend view.
 * presenter.view must implement FriendView, or the cast throws.
 */
class FriendRequestSubscriber extends ApiErrorSubscriber<List<FriendBean>> {
    final FriendRequestPresenter presenter;

    FriendRequestSubscriber(FriendRequestPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<FriendBean> guests) {
        ((FriendContract.FriendView) presenter.view).showFriends(guests);
    }
}
