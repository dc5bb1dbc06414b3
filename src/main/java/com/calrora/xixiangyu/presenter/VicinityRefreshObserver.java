/*
 * Hands each nearby-user list from a FilteredUserPresenter request to the view's appendNearbyUsers
 * rather than showNearbyUsers, so it and VicinityListObserver differ only in which view method
 * receives the list.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.VicinityUserBean;

import java.util.List;

class VicinityRefreshObserver extends ApiErrorSubscriber<List<VicinityUserBean>> {
    final FilteredUserPresenter presenter;

    VicinityRefreshObserver(FilteredUserPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }


    @Override
    public void onNext(List<VicinityUserBean> beans) {
        presenter.view.appendNearbyUsers(beans);
    }
}
