package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.session.AvChatBean;

class AvChatInviteObserver extends ApiErrorSubscriber<AvChatBean> {

    final ChatPresenter owner;
    final String imId;

    AvChatInviteObserver(ChatPresenter owner, View2 view, String imId) {
        super(view);
        this.owner = owner;
        this.imId = imId;
    }

    /**
     * The bean is ignored. Only completion matters, and it passes the stored imId to
     * view.showGiftSent.
     */
    @Override public void onNext(AvChatBean bean) { }

    @Override public void onComplete() {
        super.onComplete();
        owner.view.showGiftSent(imId);
    }
}
