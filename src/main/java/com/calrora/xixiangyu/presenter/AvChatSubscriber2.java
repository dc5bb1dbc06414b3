/*
 * Hands the AvChatBean from a chat request to the owning ChatPresenter's view through showAvChat,
 * while ApiErrorSubscriber, given the view, handles errors.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.session.AvChatBean;

class AvChatSubscriber2 extends ApiErrorSubscriber<AvChatBean> {
    final ChatPresenter presenter;

    AvChatSubscriber2(ChatPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(AvChatBean userBean) {
        presenter.view.showAvChat(userBean);
    }
}
