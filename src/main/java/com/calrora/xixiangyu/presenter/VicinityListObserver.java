/*
 * Sends each nearby-user list from a FilteredUserPresenter request to the view's showNearbyUsers,
 * whereas VicinityRefreshObserver routes the same bean type to appendNearbyUsers.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.VicinityUserBean;

import java.util.List;

class VicinityListObserver extends ApiErrorSubscriber<List<VicinityUserBean>> {
    final FilteredUserPresenter presenter;

    VicinityListObserver(FilteredUserPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }


    @Override
    public void onNext(List<VicinityUserBean> beans) {
        presenter.view.showNearbyUsers(beans);
    }
}
