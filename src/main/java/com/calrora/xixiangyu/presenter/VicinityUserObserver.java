/*
 * Subscriber for nearby-user lists requested by VicinityUserPresenter. Each list is passed
 * unchanged to owner.view.showFirstPage, so every emission replaces what the view shows as the
 * first page.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.VicinityUserBean;

import java.util.List;

class VicinityUserObserver extends ApiErrorSubscriber<List<VicinityUserBean>> {

    final VicinityUserPresenter owner;

    VicinityUserObserver(VicinityUserPresenter owner, View2 view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(List<VicinityUserBean> list) {
        owner.view.showFirstPage(list);
    }
}
