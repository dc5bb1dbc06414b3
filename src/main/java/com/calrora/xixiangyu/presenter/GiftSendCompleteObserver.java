/*
 * Waits for a gift-to-friend call to complete and ignores the AvChatBean it emits. It then runs
 * the superclass completion step and passes the gift id captured at construction to the view's
 * showFriendGiftSent.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.session.AvChatBean;

class GiftSendCompleteObserver extends ApiErrorSubscriber<AvChatBean> {

    final GiftPresenter presenter;
    final String giftId;

    GiftSendCompleteObserver(GiftPresenter giftPresenter, View2 view, String giftId) {
        super(view);
        this.presenter = giftPresenter;
        this.giftId = giftId;
    }

    @Override
    public void onNext(AvChatBean bean) {

    }

    @Override
    public void onComplete() {
        super.onComplete();
        presenter.view.showFriendGiftSent(giftId);
    }
}
