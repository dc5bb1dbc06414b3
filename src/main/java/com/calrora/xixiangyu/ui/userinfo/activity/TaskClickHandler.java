/*
 * Acts on a tapped task according to its status string. Status "2" does nothing. Status "1" claims
 * the prize through the activity's TaskPresenter. Every other status goes to activity.handleTask.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.text.TextUtils;

import com.calrora.xixiangyu.presenter.TaskPresenter;
import com.calrora.xixiangyu.model.bean.task.TaskBean;
import com.calrora.xixiangyu.ui.userinfo.adapter.TaskAdapter;

class TaskClickHandler implements TaskAdapter.OnTaskClickListener {
    final TaskActivity activity;

    TaskClickHandler(TaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskClick(TaskBean bean) {
        if (TextUtils.equals(bean.getStatus(), "2")) {
            return;
        } else if (TextUtils.equals(bean.getStatus(), "1")) {
            ((TaskPresenter) activity.presenter).receiveTaskPrize(bean);
        } else {
            activity.handleTask(bean);
        }
    }
}
