/*
 * Gson parses each HTTP result into a BaseBean, and a BaseResultTask is posted to the activity's
 * handler to act on it. On failure, a FailureToastTask carrying the exception and message is
 * posted instead, so both outcomes run on that handler's thread.
 */
package com.calrora.xixiangyu.ui.account.activity;

import com.calrora.library.util.HttpManager;
import com.calrora.library.base.bean.BaseBean;
import com.google.gson.Gson;

import java.io.IOException;

class BaseResultCallback implements HttpManager.HttpCallback {
    final ReceivedGiftActivity activity;
    BaseResultCallback(ReceivedGiftActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(IOException exception, String message) {
        activity.handler.post(new FailureToastTask(this, exception, message));
    }
    @Override
    public void onResponse(String result) {
        BaseBean bean = new Gson().fromJson(result, BaseBean.class);
        activity.handler.post(new BaseResultTask(this, bean));
    }
}
