/*
 * Receives HttpManager results for RealVerifyActivity and posts each one to the activity's handler
 * as a Runnable, so the toasts and screen changes run on that handler's thread and not on the
 * callback's.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import com.calrora.library.util.HttpManager;
import com.calrora.xixiangyu.model.bean.infomation.UserRealBean;
import com.google.gson.Gson;

import java.io.IOException;

class RealVerifyCallback implements HttpManager.HttpCallback {
    final RealVerifyActivity activity;

    RealVerifyCallback(RealVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(IOException e, String res) {
        activity.handler.post(new FailureRunnable(this, e, res));
    }

    @Override
    public void onResponse(String response) {
        // Parsing happens before posting, on the callback's thread, so malformed JSON throws here
        // and never reaches RealResponseRunnable.
        UserRealBean bean = new Gson().fromJson(response, UserRealBean.class);

        activity.handler.post(new RealResponseRunnable(this, bean));
    }
}
