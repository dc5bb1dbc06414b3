/*
 * Password login screen where the user enters a phone number and a password, and the button sends
 * both to the presenter, which replies through the UserProfileView callbacks. A successful reply
 * arrives in showUser, which logs the returned account into the NIM UI kit with its IM id and
 * token and passes the user bean to PwdLoginCallback. The forgot-password link asks the presenter
 * for an SMS code, and the reply in showCode opens SetLoginPwdActivity in reset mode. The login
 * button stays disabled until both fields pass the checks set up in initView.
 */
package com.calrora.xixiangyu.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import butterknife.BindView;

import com.calrora.library.util.PhoneValidator;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.model.bean.user.CodeBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.presenter.LoginPresenter2;
import com.calrora.xixiangyu.contract.ContractHelper;
import com.calrora.xixiangyu.contract.UserProfileContract;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.reactivex.Observable;

import java.util.Map;

public class PwdLoginActivity extends BaseActivity<LoginPresenter2> implements UserProfileContract.UserProfileView {
    @BindView(R.id.et_login_mobile)
    TextInputEditText mobile;
    @BindView(R.id.et_pwd)
    TextInputEditText pwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_forget_pwd)
    TextView forgetPwd;

    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, PwdLoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_login;
    }

    @Override
    protected void initView() {
        // Prefills the number stored under the mobile_phone preference key, the same key
        // SetLoginPwdActivity reads.
        mobile.setText(UserPrefs.getPrefString("mobile_phone"));
        RxView.clicks(findViewById(R.id.ib_back))
                .subscribe(o -> finish());

        RxView.clicks(forgetPwd)
                .subscribe(o -> {
                    String phone = mobile.getText().toString().trim();

                    // An empty or all-space number stops here with a toast, so no SMS request is
                    // sent for a blank phone.
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showShortToast("请输入账号");
                        return;
                    }

                    // Type "2" is the same value SetLoginPwdActivity sends when not registering,
                    // and the presenter's reply lands in showCode.
                    presenter.sendLoginSmsCode(phone, "2");
                });


        RxView.clicks(btnLogin)
                .subscribe(o -> {
                    String phone = mobile.getText().toString().trim();
                    String _pwd = pwd.getText().toString().trim();

                    presenter.loginByPassword(phone, _pwd);
                });

        // combineLatest waits until both fields have emitted, then re-evaluates on every change to
        // either field, and the result switches the button on or off. For example, password
        // "abc123" (6 characters) with a number that matches the configured mobile regex enables
        // the button, while "abc12" disables it whatever the number is.
        Observable.combineLatest(RxTextView.textChanges(mobile),
                RxTextView.textChanges(pwd),
                (phone, _pwd) -> {
                    boolean valid = _pwd.toString().length() >= 6;
                    return valid && PhoneValidator.isValid(phone.toString().trim(), SystemPrefs.getMobileRegex());
                })
                .subscribe(b1 -> RxView.enabled(btnLogin).accept(b1));
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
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
        // Every activity is finished before the main screen starts, so back from MainHDActivity
        // does not return into the login flow.
        App.getAppManager().finishAllActivities();
        startActivity(new Intent(activity, MainHDActivity.class));
    }

    @Override
    public void showUser(UserBean userBean) {
        loginWithUser(userBean);
    }

    private void loginWithUser(UserBean bean) {
        LoginInfo info = new LoginInfo(bean.getImId(), bean.getImToken());
        NimUIKit.login(info, new PwdLoginCallback(this, bean));
    }


    @Override
    public void showCode(CodeBean codeBean) {
        SetLoginPwdActivity.start(activity, false);
    }
}
