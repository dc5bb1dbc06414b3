/*
 * Passes the IndentJoinInfo from a ChatPresenter request to the chat view's showIndentInfo. Beyond
 * that it relies only on the ApiErrorSubscriber base built with the view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.ChatContract;
import com.calrora.xixiangyu.model.bean.indent.IndentJoinInfo;

class JoinInfoSubscriber extends ApiErrorSubscriber<IndentJoinInfo> {
    final ChatPresenter presenter;

    JoinInfoSubscriber(ChatPresenter presenter, final View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(IndentJoinInfo joinInfo) {
        ((ChatContract.ChatView) presenter.view).showIndentInfo(joinInfo);
    }
}
