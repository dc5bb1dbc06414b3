/*
 * Handles the IM login outcome for the SMS-code screen. On success it sets the UIKit account from
 * the returned LoginInfo, caches the bean's IM id, then navigates to main. Failures and exceptions
 * only show a toast.
 */
package com.calrora.xixiangyu.ui.login.activity;

import android.util.Log;

import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.seltetix.nim.NimAccountCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

class VerificationLoginCallback implements RequestCallback<LoginInfo> {

    final VerificationLoginActivity activity;

    final UserBean bean;

    VerificationLoginCallback(VerificationLoginActivity activity, UserBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSuccess(LoginInfo param) {
        // The UIKit account comes from the SDK's returned info, while the cache below takes the
        // bean's IM id.
        NimUIKit.setAccount(param.getAccount());
        NimAccountCache.setAccount(bean.getImId());
        activity.navigateToMain();
    }

    @Override
    public void onFailed(int code) {
        Log.d("ImLogin", "失败码：code:" + code);
        // The raw SDK code is shown to the user without mapping.
        ToastUtil.showShortToast("登录失败，错误码：" + code);
    }

    @Override
    public void onException(Throwable exception) {
        ToastUtil.showShortToast(exception.getMessage());

    }
}
