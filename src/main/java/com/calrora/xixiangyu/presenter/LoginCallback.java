/*
 * Handles the result of the chat SDK login started in UserSubscriber.onNext. On success, the
 * account is passed to NimUIKit.setAccount. On failure or exception, a toast is shown on the
 * UserView reached through the owner's presenter, and only the failure toast includes the code.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.contract.UserContract;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

class LoginCallback implements RequestCallback<LoginInfo> {
    final UserSubscriber owner;

    LoginCallback(UserSubscriber owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(LoginInfo info) {
        NimUIKit.setAccount(info.getAccount());
    }

    @Override
    public void onFailed(int code) {
        ((UserContract.UserView)this.owner.presenter.view).showToast("连接聊天服务器错误，错误码：" + code);
    }

    @Override
    public void onException(Throwable e) {
        ((UserContract.UserView)this.owner.presenter.view).showToast("连接聊天服务器异常");
    }
}
