/*
 * Handles the HTTP reply of the call-permission check. The JSON is parsed on the callback's
 * thread, and both outcomes are posted to the activity's mainHandler, so toasts and the chat start
 * run there.
 */
package com.calrora.xixiangyu.ui.userinfo.activity;

import com.calrora.library.util.HttpManager;
import com.calrora.library.base.UserSetBean;
import com.google.gson.Gson;

import java.io.IOException;

class UserSetCallback implements HttpManager.HttpCallback {
  final UserDetailActivity activity;

  UserSetCallback(UserDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(IOException ex, String message) {
    this.activity.mainHandler.post(new FailureToastRunnable(this, ex, message));
  }

  @Override
  public void onResponse(String json) {
    // Gson yields null for an empty body, and CallResponseRunnable then does nothing.
    UserSetBean userSetBean = (new Gson()).fromJson(json, UserSetBean.class);
    this.activity.mainHandler.post(new CallResponseRunnable(this, userSetBean));
  }
}
