/*
 * Turns failures from request streams into user feedback on a View2. Transport and parse errors
 * become toast messages. The codes of ApiException, produced by RxTransformers.unwrapResponse,
 * choose a login, dialog, navigation or toast action. Subclasses supply onNext, and completion
 * does nothing. Throwables or codes that match no branch are dropped without any view call.
 */
package com.calrora.xixiangyu.common.reactive;

import com.calrora.xixiangyu.common.base.View2;
import com.google.gson.JsonParseException;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Api错误处理
 *
 */
public abstract class ApiErrorSubscriber<T> extends DisposableSubscriber<T>{
    /**
     * Shown for UnknownHostException, when the host name cannot be resolved.
     */
    private static final String networkErrorMessage = "网络异常，请检查您的网络状态";
    private static final String timeoutMessage = "网络连接超时，请检查您的网络状态，稍后重试";
    /**
     * Shared by HttpException, which means a non-2xx HTTP status, and by ConnectException.
     */
    private static final String connectErrorMessage = "网络连接异常，请检查您的网络状态";

    /**
     * Receives every view action, so it must be non-null whenever onError meets a handled error.
     */
    private View2 errorView;

    public ApiErrorSubscriber(View2 errorView) {
        this.errorView = errorView;
    }

    /**
     * The inherited onStart requests Long.MAX_VALUE items. A subclass that overrides this must
     * still call super or request items itself, or the stream delivers nothing.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {          //网络异常
            errorView.showToast(connectErrorMessage);
        } else if (e instanceof SocketTimeoutException) {//连接超时
            errorView.showToast(timeoutMessage);
        } else if (e instanceof ConnectException) {
            errorView.showToast(connectErrorMessage);
        } else if (e instanceof UnknownHostException) {
            errorView.showToast(networkErrorMessage);
        } else if (e instanceof JsonParseException) {
            errorView.showToast("服务器数据解析异常");
        } else if (e instanceof ApiException) {
            // Codes 311 and 320 both send the user to login. For 330, the message is the amount or
            // text that unwrapResponse put into the exception.
            switch (((ApiException) e).getCode()) {
                case 311:// 登陆成功， 链接token为空
                    errorView.goToLogin();
                    break;
                case 351:// 注册成功
                    errorView.dismissLoading();
                    break;
                case 330: //余额不足流程处理,提示余额不足
                    errorView.showLackBalanceDialog(e.getMessage());
                    break;
                case 320:// 用户未登陆
                    errorView.goToLogin();
                    break;
                case 510://VIP充值弹窗弹窗
                    errorView.showVipRechargeDialog(e.getMessage());
                    break;
                case 511://VIP权限弹窗
                    errorView.showVipPrivilegeDialog(e.getMessage());
                    break;
                case 520://VIP邀请弹窗
                    errorView.showInviteDialog(e.getMessage());
                    break;
                case 521://VIP描述警示弹窗
                    errorView.showTip(e.getMessage());
                    break;
                case 1100:
                case 1101:
                    errorView.showToast(((ApiException) e).getMessage());
                    break;
                case 355:// 登陆成功，绑定为空
                    errorView.goToBindPhone(e.getMessage());
                    break;
                case 5000:
                    errorView.showUpgradeDialog(e.getMessage());
                    break;
                // By the time 352 arrives, unwrapResponse has already stored the returned user id
                // and token, so the information page opens with that session saved.
                case 352://注册成功+登陆成功， 填写个人信息
                    errorView.goToInformation();
                    break;
                case 321://注册失败
                    errorView.showToastAndLogout(e.getMessage());
                    break;
                case 400://安全异常 提示用户安全异常
                    errorView.showToast(e.getMessage());
                    break;
                // Unlisted codes trigger no view call. Only 351 dismisses the loading state.
                default:
                    break;
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
