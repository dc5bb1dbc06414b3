/*
 * Screen that completes either registration or a password reset with an SMS code, chosen by the
 * isRegister intent extra. The phone number comes from the mobile_phone preference, so the screen
 * only collects the code and the new password and passes them to the presenter. A 60-second resend
 * countdown starts on entry and again whenever the presenter reports a new code through showCode.
 * The presenter's reply in showUser either hides the loading view and moves to the information
 * page after registration, or closes the screen after a reset.
 */
package com.calrora.xixiangyu.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.model.bean.user.CodeBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.presenter.LoginPresenter2;
import com.calrora.xixiangyu.contract.ContractHelper;
import com.calrora.xixiangyu.contract.UserProfileContract;
import com.google.android.material.textfield.TextInputEditText;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SetLoginPwdActivity extends BaseActivity<LoginPresenter2> implements UserProfileContract.UserProfileView {
    @BindView(R.id.phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.et_verification)
    TextInputEditText verification;
    @BindView(R.id.et_pwd)
    TextInputEditText pwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.verification_time)
    TextView verificationTime;
    /** The resend countdown on screen; it must not tick on once the screen is gone. */
    private Disposable countdown;

    /**
     * Read from the intent in initView, this flag decides the button label, the SMS type and which
     * presenter call the button makes.
     */
    boolean isRegister = false;

    public static void start(Context context, boolean isRegister) {
        Intent starter = new Intent();
        starter.putExtra("isRegister", isRegister);
        starter.setClass(context, SetLoginPwdActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_login_pwd;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to reset mode.
        isRegister = getIntent().getBooleanExtra("isRegister", false);
        btnLogin.setText(isRegister ? "注册" : "确认");
        phoneNumber.setText(UserPrefs.getPrefString("mobile_phone"));
        RxView.clicks(findViewById(R.id.ib_back))
                .subscribe(o -> finish());

        RxView.clicks(verificationTime)
                .subscribe(o -> {
                    // The SMS type is "1" when registering and "2" otherwise, and the countdown
                    // restarts only once the presenter answers in showCode.
                    presenter.sendLoginSmsCode(UserPrefs.getPrefString("mobile_phone"), isRegister ? "1" : "2");
                });


        RxView.clicks(btnLogin)
                .subscribe(o -> {
                    String s1 = verification.getText().toString();
                    String s2 = pwd.getText().toString();
                    if (isRegister) {
                        // Only registration shows the loading view here, and showUser hides it
                        // again.
                        showLoading2();
                        presenter.registerBySmsCode(s1, s2);
                    } else {
                        presenter.resetPasswordByCode(s1, s2);
                    }
                });

        // The first lambda argument, named phone, is the verification code text. The button is
        // enabled only when the code is exactly 6 characters and the password at least 6, so code
        // "12345" keeps it off whatever the password is.
        Observable.combineLatest(RxTextView.textChanges(verification),
                RxTextView.textChanges(pwd),
                (phone, _pwd) -> {
                    boolean valid = _pwd.toString().length() >= 6;
                    boolean valid2 = phone.toString().length() == 6;
                    return valid && valid2;
                })
                .subscribe(b1 -> RxView.enabled(btnLogin).accept(b1));

        startTimer();
    }

    /**
     * Disposing any running countdown first stops two timers from writing to the same label.
     */
    private void startTimer() {
        if (countdown != null) {
            countdown.dispose();
        }
        // The first tick comes after one second, and take(60) stops after ticks 0 to 59, so the
        // label counts from "60s" down to "1s". On completion the label is re-enabled and the send
        // text is restored.
        countdown = Flowable.interval(1L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .take(60L)
                .subscribe((Consumer<Long>) aLong -> {
                            verificationTime.setText(60L - aLong + "s后重新发送");
                            RxView.enabled(verificationTime).accept(false);
                        },
                        (Consumer<Throwable>) Throwable::printStackTrace,
                        () -> {
                            verificationTime.setText("发送验证码");
                            RxView.enabled(verificationTime).accept(true);
                        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates the views of a destroyed activity.
        if (countdown != null) {
            countdown.dispose();
        }
        super.onDestroy();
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

    @Override
    public void showCode(CodeBean codeBean) {
        startTimer();
    }

    @Override
    public void showUser(UserBean userBean) {
        if (isRegister) {
            hideLoading2();
            goToInformationPage();
        } else {
            finish();
        }
    }
}
