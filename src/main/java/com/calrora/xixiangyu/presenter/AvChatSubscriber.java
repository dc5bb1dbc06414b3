/*
 * Forwards a gift-sending response to the AV chat view's showGiftSent, along with a string
 * captured when the request was made.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.AvChatContract;
import com.calrora.xixiangyu.model.bean.session.AvChatBean;

class AvChatSubscriber extends ApiErrorSubscriber<AvChatBean> {
    final AvChatPresenter presenter;
    /**
     * AvChatPresenter.sendGift fills this with its giftId argument, and the value reaches the view
     * unchanged.
     */
    final String channelId;

    AvChatSubscriber(AvChatPresenter presenter, final View2 view, String channelId) {
        super(view);
        this.presenter = presenter;
        this.channelId = channelId;
    }

    @Override
    public void onNext(AvChatBean avChatBean) {
        ((AvChatContract.AvChatView) presenter.view).showGiftSent(channelId, avChatBean);
    }
}
