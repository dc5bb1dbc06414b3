/*
 * Takes the CheckBean result of a PerfectInfoPresenter request and passes it to that presenter's
 * view through showCheck, leaving failures to ApiErrorSubscriber, which gets the view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.system.CheckBean;

class CheckObserver extends ApiErrorSubscriber<CheckBean> {
    final PerfectInfoPresenter presenter;

    CheckObserver(PerfectInfoPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CheckBean checkBean) {
        presenter.view.showCheck(checkBean);
    }
}
