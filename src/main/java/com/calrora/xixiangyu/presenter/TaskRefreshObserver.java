package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class TaskRefreshObserver extends ApiErrorSubscriber<String> {
    final TaskPresenter presenter;
    private boolean received;

    TaskRefreshObserver(TaskPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
        received = true;
        presenter.view.showTaskPrizeReceived();
    }

    /**
     * Refreshing on completion when no value arrived means the task list reloads even when the response carries
     * no value.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        if (!received) {
            presenter.view.showTaskPrizeReceived();
        }
    }
}
