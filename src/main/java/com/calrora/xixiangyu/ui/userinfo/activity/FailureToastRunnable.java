package com.calrora.xixiangyu.ui.userinfo.activity;

import android.text.TextUtils;

import com.xuexiang.xui.widget.toast.XToast;

import java.io.IOException;

class FailureToastRunnable implements Runnable {
  final UserSetCallback callback;

  final IOException exception;

  final String message;

  FailureToastRunnable(UserSetCallback callback, IOException exception, String message) {
    this.callback = callback;
    this.exception = exception;
    this.message = message;
  }

  @Override
  public void run() {
    // The two checks are independent. An exception plus a non-empty message gives two XToast.error toasts,
    // and a null or empty message adds none.
    if (this.exception != null)
      XToast.error(this.callback.activity.activity, "网络连接异常，发送消息失败").show();
    if (!TextUtils.isEmpty(this.message))
      XToast.error(this.callback.activity.activity, this.message).show();
  }
}
