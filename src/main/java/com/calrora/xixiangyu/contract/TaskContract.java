/*
 * Declares a presenter typed to TaskView that loads or refreshes tasks and claims a task's prize
 * by passing the whole TaskBean. Its view takes the task list, an empty state and a prize
 * confirmation.
 */
package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.common.base.BaseView;
import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.model.bean.task.TaskBean;

import java.util.List;

public interface TaskContract {

    interface TaskPresenter extends Presenter<TaskView> {

        void loadTasks();       //加载数据

        void refreshTasks();    //刷新数据

        void receiveTaskPrize(TaskBean bean);  //领取任务奖励

    }

    interface TaskView extends BaseView {

        void showTaskPrizeReceived();    //显示任务奖励已领取

        void showTasks(List<TaskBean> beans);

        void showEmpty();

    }
}
