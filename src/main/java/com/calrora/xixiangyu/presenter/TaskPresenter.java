/*
 * Loads the task list and claims task prizes through signed ApiFacade calls. Both requests build a
 * RequestParams, sign its timestamp, unwrap the response and subscribe an observer that updates
 * this presenter's view, with the subscription kept by addDisposable.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.BasePresenter;
import com.calrora.xixiangyu.common.reactive.RxTransformers;
import com.calrora.xixiangyu.contract.TaskContract;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.bean.task.TaskBean;
import com.calrora.xixiangyu.signing.RequestParams;
import com.calrora.xixiangyu.signing.SignatureProvider;

import javax.inject.Inject;

public class TaskPresenter extends BasePresenter<TaskContract.TaskView> implements TaskContract.TaskPresenter {
    private ApiFacade repository;

    @Inject
    public TaskPresenter(ApiFacade repository) {
        this.repository = repository;
    }

    @Override
    public void loadTasks() {
        RequestParams p = new RequestParams();
        // Only the default RequestParams content is sent; the list reaches the view via
        // TaskListObserver.
        addDisposable(repository.getTaskList(SignatureProvider.sign(p.getTimestamp()), p.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new TaskListObserver(this, view))
        );
    }

    @Override
    public void refreshTasks() {

    }

    @Override
    public void receiveTaskPrize(TaskBean bean) {
        RequestParams p = new RequestParams();
        // The prize request needs only the task's id, sent as taskId; TaskRefreshObserver calls
        // showTaskPrizeReceived for each value, or once at completion if none arrived.
        p.addParam("taskId", bean.getId());
        addDisposable(repository.getPrize(SignatureProvider.sign(p.getTimestamp()), p.toSignedMap())
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.unwrapResponse())
                .subscribeWith(new TaskRefreshObserver(this, view))
        );
    }

}
