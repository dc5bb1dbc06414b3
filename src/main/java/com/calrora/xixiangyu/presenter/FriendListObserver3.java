/*
 * Passes each emitted list of FriendBean, unchanged, to the showFriends method of
 * FriendPresenter2's view. Error handling comes from ApiErrorSubscriber, which receives the same
 * view in the constructor.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.relation.FriendBean;

import java.util.List;

class FriendListObserver3 extends ApiErrorSubscriber<List<FriendBean>> {

    final FriendPresenter2 presenter;

    FriendListObserver3(FriendPresenter2 friendPresenter, View2 view) {
        super(view);
        this.presenter = friendPresenter;
    }

    @Override
    public void onNext(List<FriendBean> list) {
        presenter.view.showFriends(list);
    }
}
