package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.ChatContract;

/**
 * Ignores any emitted value. Completion alone tells the chat view to show the new message.
 */
class TaskCompleteSubscriber extends ApiErrorSubscriber<String> {
    final ChatPresenter presenter;

    TaskCompleteSubscriber(ChatPresenter presenter, final View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        ((ChatContract.ChatView) presenter.view).showNewMessage();
    }

    @Override
    public void onNext(String s) {

    }
}
