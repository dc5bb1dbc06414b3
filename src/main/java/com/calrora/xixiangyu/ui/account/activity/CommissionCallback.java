/*
 * Handles the result of an HTTP call made for a CommissionActivity. Failures and parsed responses
 * are each wrapped in a task and posted to that activity's mainHandler, so neither callback
 * touches the activity directly.
 */
package com.calrora.xixiangyu.ui.account.activity;

import com.calrora.library.base.bean.BaseBean;
import com.calrora.library.util.HttpManager;
import com.google.gson.Gson;

import java.io.IOException;

class CommissionCallback implements HttpManager.HttpCallback {

    final CommissionActivity activity;

    CommissionCallback(CommissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(IOException e, String error) {
        activity.mainHandler.post(new ToastErrorTask(this,e,error));
    }

    @Override
    public void onResponse(String json) {
        Gson gson = new Gson();
        // The whole body is parsed as a BaseBean before anything is posted.
        BaseBean result = gson.fromJson(json, BaseBean.class);
        activity.mainHandler.post(new WithdrawResultTask(this,result));
    }
}
