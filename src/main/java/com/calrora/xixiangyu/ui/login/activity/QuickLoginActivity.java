/*
 * Entry screen for one-tap phone login. On start it asks for the phone-state permission so it can
 * show the device's masked number, hands itself to OneKeyLoginManager and starts an image banner.
 * Pressing next opens the login page and requests a token. onTokenSuccess passes an accepted token
 * to the presenter, whose reply reaches showUser and logs into the NIM UI kit through
 * QuickLoginCallback. onTokenFailed either shows a failure dialog or moves to LoginActivityNew,
 * depending on the returned code, and switch_account goes to LoginActivityNew directly.
 */
package com.calrora.xixiangyu.ui.login.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.calrora.library.util.Logger2;
import com.calrora.library.util.StatusBarUtil;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.model.bean.user.CodeBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.presenter.LoginPresenter2;
import com.calrora.xixiangyu.contract.ContractHelper;
import com.calrora.xixiangyu.contract.UserProfileContract;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.calrora.xixiangyu.ui.system.activity.WebViewActivity;
import com.calrora.xixiangyu.utils.OneKeyLoginManager;
import com.calrora.xixiangyu.widget.BannerView;
import com.calrora.xixiangyu.widget.BaseDialog;
import com.calrora.xixiangyu.widget.PhoneLoginFailedDialog;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import androidx.core.app.ActivityCompat;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class QuickLoginActivity extends BaseActivity<LoginPresenter2> implements UserProfileContract.UserProfileView, TokenResultListener {
    @BindView(R.id.phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.banner_view_below)
    BannerView bannerView;

    /**
     * These are the three drawables the banner cycles through, and initView wraps the array with
     * Arrays.asList.
     */
    private Integer[] bannerImages = new Integer[]{R.drawable.start_bannar_img00, R.drawable.start_bannar_img01, R.drawable.start_bannar_img02};

    private ProgressDialog progressDialog2;
    /**
     * Holds the raw line number from TelephonyManager. It is set only after the permission is
     * granted, so it is null until then, and it may still be null afterwards.
     */
    String phoneNumberValue;

    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, QuickLoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_layout;
    }

    /**
     * Masks the middle four digits of any number with at least 11 characters, so "12345678901"
     * gives "123" + "****" + "8901". Null, empty or shorter input is returned unchanged.
     */
    private String maskPhone(String phone) {
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }

    private void goToSwitchAccount() {
        LoginActivityNew.start(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarMode(this, 0);

        RxView.clicks(findViewById(R.id.start_btn_secret))
                .subscribe(o -> WebViewActivity.start(activity, "6"));
        RxView.clicks(findViewById(R.id.start_btn_protocol))
                .subscribe(o -> WebViewActivity.start(activity, "1"));
        RxView.clicks(findViewById(R.id.btn_login_next))
                .subscribe(o -> {
                    // The login page is opened before the token request, which uses a 5000 timeout
                    // and answers through this activity's TokenResultListener methods.
                    OneKeyLoginManager.getInstance().openLoginPage(this);
                    OneKeyLoginManager.getInstance().getAuthHelper().getLoginToken(this, 5000);
                });

        RxView.clicks(findViewById(R.id.switch_account))
                .subscribe(o -> goToSwitchAccount());


        requestPhonePermission();
        OneKeyLoginManager.getInstance().initAuth(this, this);

        List<Integer> list = Arrays.asList(bannerImages);
        bannerView.setAdapter(new ImageBannerAdapter(this, list));
        bannerView.setDelayTime(2000L);
        bannerView.setIndicatorMargin(200);
        bannerView.start();
    }

    @SuppressLint({"MissingPermission", "CheckResult"})
    public void requestPhonePermission() {
        // On denial this shows a toast and asks again, unless the denial is permanent. On grant it
        // reads the line number and shows it masked, but only when the number is non-empty.
        new RxPermissions(activity).request(Manifest.permission.READ_PHONE_STATE).subscribe(it -> {
            if (!it) {
                ToastUtil.showShortToast("无法获取权限，相关功能可能出现异常");
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)) {
                    requestPhonePermission();
                }
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                phoneNumberValue = telephonyManager.getLine1Number();
                // getLine1Number can return null or an empty string, and in that case the label
                // keeps whatever text it already has.
                if (null != phoneNumberValue && phoneNumberValue.length() != 0) {
                    phoneNumber.setText(maskPhone(phoneNumberValue));
                }
            }
        });
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    /**
     * The dialog is created once and reused, so each call only replaces the message and shows it
     * again, and the user may cancel it.
     */
    public void showLoading(String message) {
        if (progressDialog2 == null) {
            progressDialog2 = new ProgressDialog(this);
            progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog2.setMessage(message);
        progressDialog2.setCancelable(true);
        progressDialog2.show();
    }

    /**
     * Does nothing if showLoading has never run.
     */
    public void hideLoading() {
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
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

    public void goToMain() {
        // Finishing every activity first leaves MainHDActivity alone on the back stack.
        App.getAppManager().finishAllActivities();
        startActivity(new Intent(activity, MainHDActivity.class));
    }

    @Override
    public void showUser(UserBean userBean) {

        loginWithUser(userBean);
    }

    private void loginWithUser(UserBean bean) {
        LoginInfo info = new LoginInfo(bean.getImId(), bean.getImToken());
        // The IM id and token returned by the presenter become the NIM login credentials, and
        // QuickLoginCallback receives the outcome together with the user bean.
        NimUIKit.login(info, new QuickLoginCallback(this, bean));
    }

    @Override
    public void showCode(CodeBean codeBean) {
        ContractHelper.bindCode(this, codeBean);
    }

    @Override
    public void onTokenFailed(String msg) {
        // The loading indicator is hidden first, so it also goes away for codes that match no case
        // below and for messages that fail to parse.
        OneKeyLoginManager.getInstance().getAuthHelper().hideLoginLoading();
        try {
            TokenRet tokenRet = JSON.parseObject(msg, TokenRet.class);
            // A null parse result or a null code throws here and is caught below, so any unlisted
            // or unreadable code leaves the screen unchanged.
            switch (tokenRet.getCode()) {
                case "600002":
                case "600005":
                case "600011":
                case "600012":
                case "600015":
                    // 一键登录失败，弹出失败提示
                    BaseDialog dialog = PhoneLoginFailedDialog.newInstance(1);
                    dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
                    break;
                case "700001":
                    // 切换其他账号登录
                    goToSwitchAccount();
                    break;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTokenSuccess(String msg) {
        // A message that fails to parse leaves tokenRet null, and nothing further happens.
        TokenRet tokenRet = null;
        try {
            tokenRet = JSON.parseObject(msg, TokenRet.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parsed code other than "600001" is taken as carrying a token, so the login page
        // closes and the token goes to the presenter, whose reply reaches showUser.
        if (null != tokenRet && !"600001".equals(tokenRet.getCode())) {
            String token = tokenRet.getToken();
            Logger2.debug("token received");

            OneKeyLoginManager.getInstance().getAuthHelper().quitLoginPage();

            presenter.loginWithMobileToken(token);

        }
    }
}
