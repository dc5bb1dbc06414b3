/*
 * Receives the result of an IM login started from WeiXinCodeActivity. On success it registers the
 * account with the UI kit, the local NIM cache and the audio/video kit. It then resets the cached
 * profile draft and its step to 0, and asks the activity to open the main screen. On failure or
 * exception it logs the cause and shows it as a short toast.
 */
package com.calrora.xixiangyu.ui.login.Information;

import android.util.Log;

import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.bean.user.UserPerfectInfoBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.seltetix.nim.NimCache;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * 网易云信IM登录监听器封装
 */
class ImLoginCallback implements RequestCallback<LoginInfo> {

    final WeiXinCodeActivity activity;

    final UserBean bean;

    ImLoginCallback(WeiXinCodeActivity activity, UserBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSuccess(LoginInfo loginInfo) {
        // The UI kit takes the account from the login result, while the cache and the call kit
        // take the IM id from the user bean.
        NimUIKit.setAccount( loginInfo.getAccount());
        NimCache.setAccount(bean.getImId());
        AVChatKit.setAccount(bean.getImId());
        SystemPrefs.setPerfectInfo(new UserPerfectInfoBean());
        SystemPrefs.setPerfectDataStep(0);
        activity.goToMainActivity();
    }

    @Override
    public void onException(Throwable throwable) {
        // The exception message may be null, in which case the toast shows no useful text.
        Log.d("hmz","失败码：code:" +throwable.getMessage());
        ToastUtil.showShortToast(throwable.getMessage());
    }

    @Override
    public void onFailed(int code) {
        Log.d("hmz","失败码：code:" +code);
        ToastUtil.showShortToast("登录失败，错误码：" + code);
    }
}
