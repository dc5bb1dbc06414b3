/*
 * Gson parses each HTTP result into a GiftMakeBean, and a GiftMakeUpdateTask is posted to the
 * activity's handler to apply it. Failures post an ErrorToastRunnable with the exception and
 * message, so neither path sets views from the callback itself.
 */
package com.calrora.xixiangyu.ui.account.activity;

import com.calrora.library.util.HttpManager;
import com.calrora.xixiangyu.model.bean.GiftMakeBean;
import com.google.gson.Gson;

import java.io.IOException;

class GiftMakeCallback implements HttpManager.HttpCallback {
    final ReceivedGiftActivity activity;
    GiftMakeCallback(ReceivedGiftActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(IOException exception, String message) {
        activity.handler.post(new ErrorToastRunnable(this, exception, message));
    }
    @Override
    public void onResponse(String result) {
        GiftMakeBean bean = new Gson().fromJson(result, GiftMakeBean.class);
        activity.handler.post(new GiftMakeUpdateTask(this, bean));
    }

}
