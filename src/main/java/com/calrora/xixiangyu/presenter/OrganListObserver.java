/*
 * Subscriber for OrganBean lists requested by SystemPresenter. onNext leaves the list untouched,
 * so any other handling comes from the ApiErrorSubscriber base and the view it is given.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.system.OrganBean;

import java.util.List;

class OrganListObserver extends ApiErrorSubscriber<List<OrganBean>> {

    final SystemPresenter owner;

    OrganListObserver(SystemPresenter owner, View2 view) {
        super(view);
        this.owner = owner;
    }

    @Override
    public void onNext(List<OrganBean> list) {
    }

}
