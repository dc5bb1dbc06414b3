/*
 * Hands the list loaded by FriendPresenter.getData to the view's showFriends, one call per emitted
 * list; failures go through ApiErrorSubscriber with the view passed to its constructor.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.relation.FriendBean;

import java.util.List;

class FriendListObserver extends ApiErrorSubscriber<List<FriendBean>> {
    final FriendPresenter presenter;

    FriendListObserver(FriendPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<FriendBean> beans) {
        presenter.view.showFriends(beans);
    }
}
