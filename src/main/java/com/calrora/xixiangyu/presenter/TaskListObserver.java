/*
 * Passes each task list loaded by TaskPresenter.loadTasks to the view's showTasks; errors are
 * handled by ApiErrorSubscriber using the view passed in.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.task.TaskBean;

import java.util.List;

class TaskListObserver extends ApiErrorSubscriber<List<TaskBean>> {
    final TaskPresenter presenter;

    TaskListObserver(TaskPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<TaskBean> beans) {
        presenter.view.showTasks(beans);
    }
}
