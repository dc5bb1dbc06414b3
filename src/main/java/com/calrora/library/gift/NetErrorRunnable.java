/*
 * Runs on the main thread after a failed balance request: it shows a fixed network-error toast
 * when an exception is present, then a second toast with the message when that is not empty, so
 * both can appear.
 */
package com.calrora.library.gift;

import android.text.TextUtils;

import java.io.IOException;

class NetErrorRunnable implements Runnable {

    final IOException exception;
    final GiftBalanceCallback callback;
    final String message;

    NetErrorRunnable(GiftBalanceCallback callback, IOException exception, String message) {
        this.callback = callback;
        this.exception = exception;
        this.message = message;
    }

    @Override
    public void run() {
        if (exception != null) {
            com.xuexiang.xui.widget.toast.XToast.error(callback.popup.context, "网络连接异常，发送消息失败").show();
        }
        if (!TextUtils.isEmpty(message)) {
            com.xuexiang.xui.widget.toast.XToast.error(callback.popup.context, message).show();
        }
    }
}
