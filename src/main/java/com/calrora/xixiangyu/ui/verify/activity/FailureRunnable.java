/*
 * Shows error toasts for a failed real-person verification request, on whichever thread it is
 * posted to: a fixed network message when an IOException is present, and the server text when that
 * text is non-empty.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import android.text.TextUtils;

import com.xuexiang.xui.widget.toast.XToast;

import java.io.IOException;

class FailureRunnable implements Runnable {
    final RealVerifyCallback outer;
    final IOException e;
    final String res;

    FailureRunnable(RealVerifyCallback outer, IOException e, String res) {
        this.outer = outer;
        this.e = e;
        this.res = res;
    }

    @Override
    public void run() {
        if (e != null) {
            XToast.error(outer.activity.activity, "网络连接异常，发送消息失败").show();
        }
        // This check is independent of the one above, so a failure that carries both an exception
        // and text shows two toasts in a row.
        if (!TextUtils.isEmpty(res)) {
            XToast.error(outer.activity.activity, res).show();
        }
    }
}
