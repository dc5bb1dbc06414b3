/*
 * Runs on the main thread to turn a parsed UserSetBean into UI. A null bean is ignored. Code "200"
 * with isAllow opens AvChatActivity for the viewed user's IM id. Code "200" without isAllow shows
 * a do-not-disturb toast. Any other code toasts the server's message.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import android.text.TextUtils;

import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.library.base.UserSetBean;
import com.calrora.xixiangyu.ui.im.activity.AvChatActivity;

class CallResponseRunnable implements Runnable {
  final UserSetCallback callback;

  final UserSetBean bean;

  CallResponseRunnable(UserSetCallback callback, UserSetBean bean) {
    this.callback = callback;
    this.bean = bean;
  }

  @Override
  public void run() {
    if (this.bean == null)
      return;
    if (TextUtils.equals(this.bean.getCode(), "200")) {
      if (this.bean.getData().isAllow()) {
        AvChatActivity.start(this.callback.activity.activity, this.callback.activity.userDetail.getImId());
      } else {
        ToastUtil.showShortToast("对方开启了勿扰模式");
      }
    } else {
      ToastUtil.showShortToast(this.bean.getMsg());
    }
  }
}
