/*
 * Shows the basic user info loaded by an ImPresenter request. Each UserBaseInfoBean is handed
 * unchanged to showUserBaseInfo on the presenter's view, cast to UserBaseInfoView.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.UserBaseInfoBean;
import com.calrora.xixiangyu.contract.UserBaseInfoContract;

class UserInfoObserver2 extends ApiErrorSubscriber<UserBaseInfoBean> {
    final ImPresenter presenter;

    UserInfoObserver2(ImPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(UserBaseInfoBean basInfoBean) {
        ((UserBaseInfoContract.UserBaseInfoView) presenter.view).showUserBaseInfo(basInfoBean);
    }
}
