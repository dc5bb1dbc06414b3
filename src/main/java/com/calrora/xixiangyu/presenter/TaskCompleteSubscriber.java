package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.ChatContract;

/**
 * Ignores any emitted value. Completion alone tells the chat view that the action succeeded.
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
        ((ChatContract.ChatView) presenter.view).showActionSuccess();
    }

    @Override
    public void onNext(String s) {

    }
}
