package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

/**
 * Tells the chat view the action succeeded once the request completes; the emitted string is never used.
 */
class StringCompleteSubscriber3 extends ApiErrorSubscriber<String> {
    final ChatPresenter presenter;

    StringCompleteSubscriber3(ChatPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String userBeans) {

    }

    @Override
    public void onComplete() {
        // Base completion handling runs before the view is told the action succeeded.
        super.onComplete();
        presenter.view.showActionSuccess();
    }
}
