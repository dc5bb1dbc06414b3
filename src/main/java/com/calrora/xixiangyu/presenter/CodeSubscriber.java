/*
 * Receives the code result from a LoginPresenter2 request and passes it to the user-profile view
 * through showCode, both on success and on failure.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.CodeBean;
import com.calrora.xixiangyu.contract.UserProfileContract;

class CodeSubscriber extends ApiErrorSubscriber<CodeBean> {
    final LoginPresenter2 presenter;

    CodeSubscriber(LoginPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CodeBean codeBean) {
        ((UserProfileContract.UserProfileView) presenter.view).showCode(codeBean);
    }

    /**
     * The view gets showCode(null) on any error, so it must accept a null code; super.onError is
     * not called, so the base error handling does not run here.
     */
    @Override
    public void onError(Throwable e) {
        ((UserProfileContract.UserProfileView) presenter.view).showCode(null);
    }
}
