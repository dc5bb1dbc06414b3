/*
 * Completes password login once the IM SDK replies. Success stores the bean's IM id in
 * NimAccountCache and then calls goToMain on the activity. A failure code is logged and toasted,
 * and an exception's message is toasted, so neither case leaves the screen.
 */
package com.calrora.xixiangyu.ui.login.activity;

import android.util.Log;

import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.seltetix.nim.NimAccountCache;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

class PwdLoginCallback implements RequestCallback<LoginInfo> {

    final PwdLoginActivity activity;

    final UserBean bean;

    PwdLoginCallback(PwdLoginActivity activity, UserBean bean) {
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
