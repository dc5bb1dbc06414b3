/*
 * Reports a failed request with error toasts, using the context reached through its
 * CommissionCallback owner. A non-null exception shows a network error toast, and a non-empty
 * message shows a toast of its own as well, so both can appear one after the other.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.text.TextUtils;

import com.xuexiang.xui.widget.toast.XToast;

import java.io.IOException;

class ToastErrorTask implements Runnable {

    final CommissionCallback owner;
    final IOException exception;
    final String message;

    ToastErrorTask(CommissionCallback owner, IOException exception, String message) {
        this.owner = owner;
        this.exception = exception;
        this.message = message;
    }

    @Override
    public void run() {
        if (exception != null) {
            XToast.error(owner.activity.activity, "网络连接异常，发送消息失败").show();
        }

        if (!TextUtils.isEmpty(message)) {
            XToast.error(owner.activity.activity, message).show();
        }
    }
}
