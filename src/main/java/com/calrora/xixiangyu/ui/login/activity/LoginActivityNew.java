/*
 * Login screen offering SMS code, password, one-key mobile and third-party sign-in through
 * UMShareAPI. The next button saves the number and requests an SMS code, and showCode then opens
 * the code page or the set-password page. Third-party results arrive in onComplete and go to
 * loginByThirdParty. The one-key auth helper delivers its result to onTokenSuccess or
 * onTokenFailed, and a successful token goes to loginWithMobileToken. showUser logs into NIM with
 * the returned IM credentials. When started with SOURCE_LOGOUT, the screen first finishes other
 * activities and wipes the stored user, login and NIM data.
 */
package com.calrora.xixiangyu.ui.login.activity;

import com.calrora.xixiangyu.contract.ContractHelper;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.calrora.library.util.Logger2;
import com.calrora.library.util.PhoneValidator;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.model.bean.user.CodeBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.presenter.LoginPresenter2;
import com.calrora.xixiangyu.contract.UserProfileContract;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.utils.CacheStore;
import com.calrora.xixiangyu.utils.OneKeyLoginManager;
import com.calrora.xixiangyu.widget.BaseDialog;
import com.calrora.xixiangyu.widget.PhoneLoginFailedDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.seltetix.nim.NimUtils;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登录页
 */
public class LoginActivityNew extends BaseActivity<LoginPresenter2> implements UserProfileContract.UserProfileView,
        UMAuthListener, TokenResultListener {
    /**
     * Sent as the "source" extra by startWithSource. parseIntent clears the session only for this
     * value; a missing extra reads as 0.
     */
    public static final int SOURCE_LOGOUT = 1000;
    @BindView(R.id.et_login_mobile)
    TextInputEditText loginMobile;
    @BindView(R.id.btn_login_next)
    Button mNext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivityNew.class);
        context.startActivity(intent);
    }

    public static void startWithSource(Context context, int source) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivityNew.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setStatusBarColor(R.color.white, true);
        parseIntent();
        observeMobileInput();
        bindClickListeners();
        // This setText runs after observeMobileInput has subscribed, so it fires a change that is
        // not skipped, and a valid saved number enables the next button at once.
        loginMobile.setText(UserPrefs.getPrefString("mobile_phone"));
        // 初始化一键登录
        OneKeyLoginManager.getInstance().initAuth(this, this);
    }

    /**
     * 解析外部传入参数
     */
    private void parseIntent() {
        final int source = getIntent().getIntExtra("source", 0);
        if (source == SOURCE_LOGOUT) {
            clearUserData();
        }
    }

    /**
     * 清除用户数据
     */
    private void clearUserData() {
        // Drops tracked activities, then clears the stored user data, the login info and NIM state.
        App.getAppManager().finishOtherActivities();
        UserPrefs.clearUserData();
        SystemPrefs.clearLoginInfo();
        NimUtils.clear();
    }

    @SuppressLint("CheckResult")
    private void observeMobileInput() {
        final InitialValueObservable<CharSequence> observable = RxTextView.textChanges(loginMobile);
        // skipInitialValue drops the text present at subscription, so the button keeps its layout
        // state until the first change.
        observable
                .skipInitialValue()
                .map(sequence ->
                        PhoneValidator.matches(sequence.toString().trim(), SystemPrefs.getMobileRegex())
                )
                .subscribe(result -> RxView.enabled(mNext).accept(result));
    }

    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        RxView.clicks(findViewById(R.id.ib_back)).subscribe(o -> finish());
        // 密码登录
        RxView.clicks(findViewById(R.id.switch_pwd)).subscribe(o -> {
            // The trimmed number is saved so that this screen can prefill it in its next initView.
            UserPrefs.putPrefString("mobile_phone", loginMobile.getText().toString().trim());
            PwdLoginActivity.start(activity);
        });
        // 一键登录
        RxView.clicks(findViewById(R.id.iv_quick)).subscribe(o -> {
            // The auth page is opened first and then a token is requested with a timeout value of
            // 5000. The result arrives in onTokenSuccess or onTokenFailed, because this activity
            // is the listener passed to initAuth.
            OneKeyLoginManager.getInstance().openLoginPage(this);
            OneKeyLoginManager.getInstance().getAuthHelper().getLoginToken(this, 5000);
        });
        // QQ
        RxView.clicks(findViewById(R.id.iv_login_qq))
                .map(o -> UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ))
                .subscribe(result -> {
                    if (result) {
                        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.QQ, this);
                    } else {
                        ToastUtil.showShortToast("未安装QQ,请选择其他方式登录，或安装QQ后重试");
                    }
                });
        // 微信
        RxView.clicks(findViewById(R.id.iv_login_wechat))
                .map(o -> UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN))
                .subscribe(result -> {
                    if (result) {
                        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, this);
                    } else {
                        ToastUtil.showShortToast("未安装微信,请选择其他方式登录，或安装微信后重试");
                    }
                });

        // 下一步
        RxView.clicks(findViewById(R.id.btn_login_next)).subscribe(o -> {
            // The number is not validated again on tap; it relies on the button's enabled state.
            // The reply arrives in showCode.
            final String phone = loginMobile.getText().toString().trim();
            UserPrefs.putPrefString("mobile_phone", phone);
            presenter.sendLoginSmsCode(phone, "1");
        });
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    /**
     * 跳转到主界面
     */
    public void goToMainActivity() {
        // The app manager's tracked activities are finished before MainHDActivity is opened.
        App.getAppManager().finishAllActivities();
        startActivity(new Intent(activity, MainHDActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so it can complete the authorization and call
        // onComplete, onError or onCancel.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
        // WEIXIN maps to "1" and any other platform, here QQ, to "2". The same code is stored as
        // the login type, together with the returned data.
        presenter.loginByThirdParty(platform == SHARE_MEDIA.WEIXIN ? "1" : "2", data);
        CacheStore.saveLoginType(platform == SHARE_MEDIA.WEIXIN ? "1" : "2");
        CacheStore.saveLoginToken(data);
        // 只记录返回字段名，不记录令牌等内容
        Logger2.debug("第三方返回信息" + data.keySet().toString());
    }

    @Override
    public void onError(SHARE_MEDIA platform, int i, Throwable throwable) {
        // Only the throwable's message is shown; the login is not retried.
        showToast(throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }

    private void loginIm(UserBean bean) {
        LoginInfo info = new LoginInfo(bean.getImId(), bean.getImToken());
        // LoginActivityNewCallback receives this activity and the user bean, and NIM reports the
        // login result to it.
        NimUIKit.login(info, new LoginActivityNewCallback(this, bean));
    }

    @Override
    public void showUser(UserBean bean) {
        loginIm(bean);
    }

    @Override
    public void showCode(CodeBean bean) {
        // isReg "1" opens the verification page. A null bean or any other value opens
        // SetLoginPwdActivity with true.
        if (bean != null && TextUtils.equals(bean.getIsReg(), "1")) {
            VerificationLoginActivity.start(this);
        } else {
            SetLoginPwdActivity.start(this, true);
        }
    }

    /**
     * 请求token失败回调
     *
     * @param tokenJson json格式结果
     */
    @Override
    public void onTokenFailed(String tokenJson) {
        // 隐藏loading
        OneKeyLoginManager.getInstance().getAuthHelper().hideLoginLoading();
        try {
            final TokenRet tokenRet = JSON.parseObject(tokenJson, TokenRet.class);
            final String code = tokenRet.getCode();
            // Only the listed codes open PhoneLoginFailedDialog with argument 1. Any other code
            // does nothing beyond hiding the loading. A null result or null code throws inside the
            // try and is caught below.
            switch (code) {
                case "600002":
                case "600005":
                case "600011":
                case "600012":
                case "600015":
                    // The dialog is tagged with its own class's simple name in the fragment
                    // manager.
                    BaseDialog dialog = PhoneLoginFailedDialog.newInstance(1);
                    dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求token成功回调
     *
     * @param tokenJson json格式结果
     */
    @Override
    public void onTokenSuccess(String tokenJson) {
        TokenRet tokenRet = null;
        try {
            tokenRet = JSON.parseObject(tokenJson, TokenRet.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 获取token成功
        if (null != tokenRet && !"600001".equals(tokenRet.getCode())) {
            String token = tokenRet.getToken();
            Logger2.debug("token received");
            // 隐藏授权页
            OneKeyLoginManager.getInstance().getAuthHelper().quitLoginPage();
            presenter.loginWithMobileToken(token);
        }
    }

    @Override
    public void showProfileInfo(Map<String, String> map) {
        ContractHelper.bindMap(this, map);
    }

    @Override
    public void showUpdateSuccess(String s) {
        ContractHelper.bindText(this, s);
    }
}
