/*
 * Runs the SMS-code login screen. It shows the saved phone number, starts a 60-second resend
 * countdown at once, and enables login only while the code field holds exactly six characters.
 * Tapping resend saves the number, asks the presenter for a code and restarts the countdown.
 * Tapping login passes the code and current location to the presenter. When the presenter delivers
 * a user through showUser, the activity logs into IM with that user's id and token, and
 * VerificationLoginCallback calls navigateToMain on success.
 */
package com.calrora.xixiangyu.ui.login.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.location.LocationStore;
import com.calrora.xixiangyu.model.bean.user.CodeBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.presenter.LoginPresenter2;
import com.calrora.xixiangyu.contract.ContractHelper;
import com.calrora.xixiangyu.contract.UserProfileContract;
import com.calrora.xixiangyu.ui.home.activity.MainHDActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.auth.LoginInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @Description 验证码登录界面
 */

public class VerificationLoginActivity extends BaseActivity<LoginPresenter2> implements UserProfileContract.UserProfileView{


    @BindView(R.id.phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.et_verification)
    TextInputEditText verification;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.verification_time)
    TextView verificationTime;
    /** The resend countdown on screen; it must not tick on once the screen is gone. */
    private Disposable countdown;


    /**
     * Starts the screen with no extras, because the phone number is read from UserPrefs instead.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, VerificationLoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * The callback keeps the bean so that it can cache the same IM id on success.
     */
    private void loginIm(UserBean userBean){
        String account = userBean.getImId();
        String token = userBean.getImToken();
        LoginInfo info=new LoginInfo(account,token);
        VerificationLoginCallback callback = new VerificationLoginCallback(this,userBean);
        NimUIKit.login(info,callback);
    }


    /**
     * 定时
     *
     */
    private void startTimer(){
        // Disposing the previous countdown first means only one interval writes to the label.
        if (countdown != null) {
            countdown.dispose();
        }
        // The interval emits 0, 1, 2 and so on each second on the main thread, starting after one
        // second, and take stops it after 60 ticks. Tick 0 shows 60s and tick 59 shows 1s, then
        // completion restores the label.
        countdown = Flowable.interval(1L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                // 总时间
                .take(60L)
                .subscribe(aLong -> {
                    verificationTime.setText((60L - aLong) + "s后重新发送");
                    // The label is disabled during the countdown, so resend cannot be tapped again
                    // until completion re-enables it.
                    RxView.enabled(verificationTime).accept(false);

                }, Throwable::printStackTrace, () -> {
                    verificationTime.setText("发送验证码");
                    RxView.enabled(verificationTime).accept(true);
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_verificaon;
    }

    @Override
    protected void onDestroy() {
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
    @SuppressLint("CheckResult")
    protected void initView() {

        phoneNumber.setText(UserPrefs.getPrefString("mobile_phone"));
        RxView.clicks(findViewById(R.id.ib_back)).subscribe(v -> finish());

        // verificationTime is this same view, so one tap fires both subscriptions. startTimer
        // disposes the running countdown, so only one survives.
        RxView.clicks(findViewById(R.id.verification_time)).subscribe(v -> startTimer());

        RxView.clicks(findViewById(R.id.btn_login)).subscribe(v -> {
            String code=verification.getText().toString();
            presenter.loginBySmsCode(code, LocationStore.getLocation());
        });


        RxView.clicks(verificationTime).subscribe(v -> {

            // The number is trimmed and saved under mobile_phone before the request, which is the
            // key the prefill above reads.
            String account = phoneNumber.getText().toString().trim();

            UserPrefs.putPrefString("mobile_phone", account);

            presenter.sendLoginSmsCode(account, "1");
            startTimer();

        });
        //监听输入框位数
        RxTextView.textChanges(verification).skipInitialValue()
                .map(editable -> editable.toString().length() == 6)
                .subscribe(canClick -> RxView.enabled(btnLogin).accept(canClick));

        // The countdown starts when the screen opens without any sendLoginSmsCode call here, so
        // resend stays disabled for the first 60 seconds.
        startTimer();
    }
    public void navigateToMain() {
        // The app manager is asked to finish all activities before the home screen starts.
        App.getAppManager().finishAllActivities();
        startActivity(new Intent(activity, MainHDActivity.class));

    }
    @Override
    public void showUser(UserBean userBean) {
        loginIm(userBean);
    }


    @Override
    public void showProfileInfo(Map<String, String> info) {
        ContractHelper.bindMap(this, info);

    }

    @Override
    public void showCode(CodeBean verification) {

        ContractHelper.bindCode(this, verification);
    }

    @Override
    public void showUpdateSuccess(String result) {
        ContractHelper.bindText(this, result);
    }
}
