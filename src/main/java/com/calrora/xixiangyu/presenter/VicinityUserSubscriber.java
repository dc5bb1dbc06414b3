/*
 * Receives each later page of nearby users from VicinityUserPresenter.loadNextPage and passes the
 * list to appendNextPage. The view is read from the presenter's view field and cast to
 * VicinityUserListView when the list arrives.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.VicinityUserBean;
import com.calrora.xixiangyu.contract.VicinityUserListContract;

import java.util.List;

class VicinityUserSubscriber extends ApiErrorSubscriber<List<VicinityUserBean>> {
    final VicinityUserPresenter presenter;

    VicinityUserSubscriber(VicinityUserPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<VicinityUserBean> users) {
        ((VicinityUserListContract.VicinityUserListView)this.presenter.view).appendNextPage(users);
    }
}
