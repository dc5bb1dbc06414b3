/*
 * Receives the IM SDK's login result for LoginActivityNew. On success the bean's IM id is cached
 * in NimAccountCache first, and then goToMainActivity leaves the screen. On failure the code is
 * logged under the ImLogin tag and toasted, and an exception only toasts its message without
 * navigating.
 */
package com.calrora.xixiangyu.ui.login.activity;

import android.util.Log;

import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.seltetix.nim.NimAccountCache;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

class LoginActivityNewCallback implements RequestCallback<LoginInfo> {

    final LoginActivityNew activity;

    final UserBean bean;

    LoginActivityNewCallback(LoginActivityNew activity, UserBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSuccess(LoginInfo param) {
        NimAccountCache.setAccount(bean.getImId());
        activity.goToMainActivity();
    }

    @Override
    public void onFailed(int code) {
        Log.d("ImLogin", "失败码：code:" + code);
        ToastUtil.showShortToast("登录失败，错误码：" + code);
    }

    @Override
    public void onException(Throwable exception) {
        ToastUtil.showShortToast(exception.getMessage());

    }
}
