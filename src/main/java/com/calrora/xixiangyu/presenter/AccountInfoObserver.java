/*
 * Receives a UserInfoBean and hands it unchanged to showUserInfo on the presenter's view, cast to
 * AvChatContract.AvChatView. Errors and completion stay with ApiErrorSubscriber, which receives
 * the view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;
import com.calrora.xixiangyu.contract.AvChatContract;

class AccountInfoObserver extends ApiErrorSubscriber<UserInfoBean> {
    AccountInfoObserver(AvChatPresenter avChatPresenter, View2 view) {
        super(view);
        this.presenter = avChatPresenter;
    }

    final AvChatPresenter presenter;

    @Override
    public void onNext(UserInfoBean userInfoBean) {
        ((AvChatContract.AvChatView) presenter.view).showUserInfo(userInfoBean);
    }
}
