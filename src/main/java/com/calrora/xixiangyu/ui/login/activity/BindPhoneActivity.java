/*
 * Binds a mobile number to the account with an SMS code. The login button is enabled only while
 * the code has six characters and the number matches the stored regex. A tap on the resend text
 * asks the presenter for a code. showCode keeps the returned CodeBean and starts a 60-second
 * countdown that locks the resend text. The login tap chooses the presenter call from that
 * CodeBean, and showUser logs into NIM with the returned user's IM credentials.
 */
package com.calrora.xixiangyu.ui.login.activity;

import java.util.Map;
import com.calrora.xixiangyu.contract.ContractHelper;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.jakewharton.rxbinding2.InitialValueObservable;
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
import com.calrora.xixiangyu.presenter.LoginPresenter2;
import com.calrora.xixiangyu.contract.UserProfileContract;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class BindPhoneActivity extends BaseActivity<LoginPresenter2> implements UserProfileContract.UserProfileView {
    @BindView(R.id.et_mobile)
    TextInputEditText mobile;
    @BindView(R.id.et_verification)
    TextInputEditText verification;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.verification_time)
    TextView verificationTime;
    /** The resend countdown on screen; it must not tick on once the screen is gone. */
    private Disposable countdown;
    /**
     * Stays null until a code has been requested and answered, which makes login taps before then
     * do nothing.
     */
    CodeBean codeBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initView() {
        final InitialValueObservable<CharSequence> mobileIn = RxTextView.textChanges(mobile);
        final InitialValueObservable<CharSequence> verificationIn = RxTextView.textChanges(verification);
        RxView.clicks(findViewById(R.id.ib_back)).subscribe(o -> finish());

        // combineLatest recomputes on every edit to either field, and both streams emit their
        // current text at subscribe, so the button starts disabled while the fields are empty.
        // Example: a 5-character code gives false even with a valid number, and the sixth
        // character makes it true. Only the length is checked here, not which characters were
        // typed.
        Observable.combineLatest(mobileIn, verificationIn,
                (mobile, verification) -> verification.toString().length() == 6 && PhoneValidator.matches(mobile.toString().trim(), SystemPrefs.getMobileRegex())
        ).subscribe(result -> RxView.enabled(btnLogin).accept(result));

        RxView.clicks(btnLogin).subscribe(o -> {
            // codeBean is assigned only in showCode. isReg "1" goes to bindLoginBySmsCode, and any other
            // value goes to registerBoundMobile.
            if (codeBean == null)
                return;
            if (TextUtils.equals(codeBean.getIsReg(), "1")) {
                presenter.bindLoginBySmsCode(verification.getText().toString());
            } else {
                presenter.registerBoundMobile(verification.getText().toString());
            }
        });
        //返回
        RxView.clicks(findViewById(R.id.ib_back)).subscribe(o -> finish());

        // An empty field sends nothing. Otherwise the raw, untrimmed text is sent, and no regex
        // check is made on this path.
        RxView.clicks(verificationTime).subscribe(o -> {
                    if (TextUtils.isEmpty(mobile.getText().toString()))
                        return;
                    presenter.sendLoginSmsCode(mobile.getText().toString(), "1");
                }
        );
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    public void goToMainActivity() {
        App.getAppManager().finishAllActivities();
        startActivity(new Intent(activity, MainHDActivity.class));
    }

    private void loginIm(UserBean bean) {
        LoginInfo info = new LoginInfo(bean.getImId(), bean.getImToken());
        NimUIKit.login(info, new BindPhoneLoginCallback(this, bean));
    }

    @Override
    public void showUser(UserBean bean) {
        loginIm(bean);
    }

    @Override
    public void showCode(CodeBean bean) {
        codeBean = bean;
        startTimer();
    }

    private void startTimer() {
        // A running countdown is disposed first, so a repeated showCode restarts at 60 instead of
        // leaving two timers writing the same text.
        if (countdown != null) {
            countdown.dispose();
        }
        // interval emits 0, 1, 2 and so on, the first one second after subscribe, on the main
        // thread. take(60) stops after the value 59 and then runs the completion handler.
        countdown = Flowable.interval(1L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(60L)
                .subscribe(aLong -> {
                    // (60 - aLong) is evaluated before the string is appended, so tick 0 shows
                    // "60s…" and tick 59 shows "1s…".
                    final String text = 60 - aLong + "s后重新发送";
                    verificationTime.setText(text);
                    RxView.enabled(verificationTime).accept(false);
                }, Throwable::printStackTrace, () -> {
                    // After the last tick the label is reset and the resend text can be tapped
                    // again.
                    verificationTime.setText("发送验证码");
                    RxView.enabled(verificationTime).accept(true);
                });
    }

    @Override
    protected void onDestroy() {
        if (countdown != null) {
            countdown.dispose();
        }
        super.onDestroy();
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
