package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class TaskRefreshObserver extends ApiErrorSubscriber<String> {
    final TaskPresenter presenter;

    TaskRefreshObserver(TaskPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
        presenter.view.showTaskComplete();
    }

    /**
     * Refreshing on completion as well means the task list reloads even when the response carries
     * no value.
     */
    @Override
    public void onComplete() {
        super.onComplete();
        presenter.view.showTaskComplete();
    }
}
