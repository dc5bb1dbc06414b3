/*
 * Shows the DiamondBean from a PayPresenter request on that presenter's view through showDiamond,
 * leaving error handling to ApiErrorSubscriber.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.money.DiamondBean;

class DiamondSubscriber extends ApiErrorSubscriber<DiamondBean> {
    final PayPresenter presenter;

    DiamondSubscriber(PayPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(DiamondBean userBean) {
        presenter.view.showDiamond(userBean);
    }
}
