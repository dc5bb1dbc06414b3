/*
 * When run, shows error toasts on the activity held by the GiftMakeCallback. The two checks are
 * independent, so an IOException together with a non-empty message shows two toasts: a fixed one,
 * then the message.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.text.TextUtils;

import com.xuexiang.xui.widget.toast.XToast;

import java.io.IOException;

class ErrorToastRunnable implements Runnable {

    final GiftMakeCallback owner;
    final IOException error;
    final String message;

    ErrorToastRunnable(GiftMakeCallback owner, IOException error, String message) {
        this.owner = owner;
        this.error = error;
        this.message = message;
    }

    @Override
    public void run() {
        if (error != null) {
            XToast.error(owner.activity, "网络连接异常，发送消息失败").show();
        }
        if (!TextUtils.isEmpty(message)) {
            XToast.error(owner.activity, message).show();
        }
    }
}
