/*
 * Passes each CodeBean from an AccountPresenter2 request to the account view, then calls showCode
 * once more with null when the stream completes.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.user.CodeBean;
import com.calrora.xixiangyu.contract.AccountContract;

class CodeObserver extends ApiErrorSubscriber<CodeBean> {
    final AccountPresenter2 presenter;

    CodeObserver(AccountPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(CodeBean codeBean) {
        ((AccountContract.AccountView) presenter.view).showCode(codeBean);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((AccountContract.AccountView) presenter.view).showCode((CodeBean) null);
    }
}
