/*
 * Passes each SetTopBean from a MinePresenter request straight to showSetTop on the presenter's
 * view, cast to SetTopView. Nothing is stored or transformed here.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.indent.SetTopBean;
import com.calrora.xixiangyu.contract.SetTopContract;

class SetTopObserver extends ApiErrorSubscriber<SetTopBean> {
    final MinePresenter presenter;

    SetTopObserver(MinePresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(SetTopBean setTopBean) {
        ((SetTopContract.SetTopView) presenter.view).showSetTop(setTopBean);
    }
}
