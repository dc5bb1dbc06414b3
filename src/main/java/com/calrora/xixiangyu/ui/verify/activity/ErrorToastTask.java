/*
 * Runnable that shows up to two error toasts on VerifyCentreActivity: a fixed network-failure
 * toast when an IOException was given, then a toast with the message when it is non-empty. Both
 * can appear in the same run.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import android.text.TextUtils;

import com.xuexiang.xui.widget.toast.XToast;

import java.io.IOException;

/**
 * 消息发送失败的Toast提示
 */
class ErrorToastTask implements Runnable {
    ErrorToastTask(VerifyCentreActivity activity, IOException error, String message) {
        this.activity = activity;
        this.error = error;
        this.message = message;
    }

    final VerifyCentreActivity activity;
    final IOException error;
    final String message;

    @Override
    public void run() {
        if (error != null) {
            XToast.error(activity, "网络连接异常，发送消息失败").show();
        }
        if (!TextUtils.isEmpty(message)) {
            XToast.error(activity, message).show();
        }
    }
}
