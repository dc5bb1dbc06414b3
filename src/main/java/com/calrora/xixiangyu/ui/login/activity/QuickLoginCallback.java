/*
 * Handles the IM SDK's reply to a quick-login attempt. On success the account cached is the bean's
 * IM id rather than anything from the returned LoginInfo, and caching happens before goToMain.
 * Failures log and toast the numeric code, exceptions toast their message, and neither changes
 * screen.
 */
package com.calrora.xixiangyu.ui.login.activity;

import android.util.Log;

import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.seltetix.nim.NimAccountCache;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

class QuickLoginCallback implements RequestCallback<LoginInfo> {

    final QuickLoginActivity activity;

    final UserBean bean;

    QuickLoginCallback(QuickLoginActivity activity, UserBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSuccess(LoginInfo param) {
        NimAccountCache.setAccount(bean.getImId());
        activity.goToMain();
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
