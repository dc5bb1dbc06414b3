/*
 * Shows failure toasts for a gift charge on the fragment's handler thread. There is a generic
 * network-error toast when an exception is present, plus a toast with the server message when it
 * is non-empty. Both toasts can appear for the same failure.
 */
package com.calrora.xixiangyu.ui.home.fragment;

import android.text.TextUtils;

import com.xuexiang.xui.widget.toast.XToast;

import java.io.IOException;

class SendFailureToast implements Runnable {

    final GiftDeductCallback callback;
    final IOException exception;
    final String message;

    SendFailureToast(GiftDeductCallback callback, IOException e, String message) {
        this.callback = callback;
        this.exception = e;
        this.message = message;
    }

    @Override
    public void run() {
        if (exception != null) {
            XToast.error(callback.owner.getContext(), "网络连接异常，发送消息失败").show();
        }
        if (!TextUtils.isEmpty(message)) {
            XToast.error(callback.owner.getContext(), message).show();
        }
    }
}
