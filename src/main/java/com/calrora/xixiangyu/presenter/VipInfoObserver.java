/*
 * Hands each VipBean from a RechargePresenter request to the view's showVipList as it is.
 * Completion and errors stay with ApiErrorSubscriber, which shares the view passed to the
 * constructor.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.system.VipBean;

class VipInfoObserver extends ApiErrorSubscriber<VipBean> {

    final RechargePresenter presenter;

    VipInfoObserver(RechargePresenter rechargePresenter, View2 view) {
        super(view);
        this.presenter = rechargePresenter;
    }

    @Override
    public void onNext(VipBean vipBean) {
        presenter.view.showVipList(vipBean);
    }
}
