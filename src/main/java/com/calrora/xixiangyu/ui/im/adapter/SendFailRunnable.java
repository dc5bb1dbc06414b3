/*
 * Shows failure toasts on the main thread. A non-null exception shows the fixed network-error
 * text. A non-empty message adds a second toast, so both can appear together. With neither
 * present, nothing is shown.
 */
package com.calrora.xixiangyu.ui.im.adapter;

import android.text.TextUtils;

import com.xuexiang.xui.widget.toast.XToast;

import java.io.IOException;

class SendFailRunnable implements Runnable {
    final ResponseCallback callback;
    final IOException exception;
    final String message;

    SendFailRunnable(ResponseCallback callback, IOException exception, String message) {
        this.callback = callback;
        this.exception = exception;
        this.message = message;
    }

    @Override
    public void run() {
        if (exception != null)
            XToast.error(callback.adapter.mContext, "网络连接异常，发送消息失败").show();
        if (!TextUtils.isEmpty(message))
            XToast.error(callback.adapter.mContext, message).show();
    }
}
