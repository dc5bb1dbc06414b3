/*
 * Receives the HTTP result of one status update, keeping the adapter, the row position and the
 * status value sent. A failure is handed on unchanged as a `SendFailRunnable`. A response body is
 * logged, parsed with Gson into a `BaseBean`, and posted as a `ResponseRunnable`. Both are posted
 * to `adapter.handler`, so the UI work runs on the main thread.
 */
package com.calrora.xixiangyu.ui.im.adapter;

import com.calrora.library.base.bean.BaseBean;
import com.calrora.library.util.HttpManager;
import com.calrora.library.util.Logger2;
import com.google.gson.Gson;

import java.io.IOException;

class ResponseCallback implements HttpManager.HttpCallback {
    final IndentNotifyAdapter adapter;
    final int position;
    final String type;

    ResponseCallback(IndentNotifyAdapter adapter, int position, String type) {
        this.adapter = adapter;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onFailure(IOException exception, String message) {
        adapter.handler.post(new SendFailRunnable(this, exception, message));
    }

    @Override
    public void onResponse(String responseStr) {
        Logger2.error((Object) ("恢复数据：" + responseStr));
        Gson gson = new Gson();
        BaseBean response = gson.fromJson(responseStr, BaseBean.class);
        adapter.handler.post(new ResponseRunnable(this, response));
    }
}
