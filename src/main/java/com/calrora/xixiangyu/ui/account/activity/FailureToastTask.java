package com.calrora.xixiangyu.ui.account.activity;

import android.text.TextUtils;

import com.xuexiang.xui.widget.toast.XToast;

import java.io.IOException;

class FailureToastTask implements Runnable {
    final BaseResultCallback owner;
    final IOException error;
    final String message;

    FailureToastTask(BaseResultCallback owner, IOException error, String message) {
        this.owner = owner;
        this.error = error;
        this.message = message;
    }

    @Override
    public void run() {
        // The two checks are independent. With both an exception and a message, the network text is
        // shown first, then the message.
        if (error != null) {
            XToast.error(owner.activity.context, "网络连接异常，发送消息失败").show();
        }
        if (!TextUtils.isEmpty(message)) {
            XToast.error(owner.activity.context, message).show();
        }
    }
}
