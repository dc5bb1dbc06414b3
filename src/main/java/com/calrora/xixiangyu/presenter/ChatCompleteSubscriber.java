package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class ChatCompleteSubscriber extends ApiErrorSubscriber<String> {
    final ChatPresenter presenter;

    ChatCompleteSubscriber(ChatPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String userBeans) {
    }

    /**
     * The string is ignored; the view shows the action succeeded only after the base completion handling
     * has run.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        presenter.view.showActionSuccess();
    }
}
