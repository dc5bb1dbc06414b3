package com.calrora.xixiangyu.ui.system.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding2.view.RxView;

import com.calrora.library.util.PhoneValidator;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.contract.VerifyCodeContract;
import com.calrora.xixiangyu.model.cache.SystemPrefs;
import com.calrora.xixiangyu.presenter.LoginPresenter;

/**
 * Binds a mobile number to the signed-in account from the account settings: an SMS code (type 4)
 * to the number, then member/boundMobile with that code. Uses the bind-phone layout.
 */
public class BindMoblieActivity extends BaseActivity<LoginPresenter> implements VerifyCodeContract.VerifyCodeView {

    TextInputEditText mobile;
    TextInputEditText verification;
    Button btnBind;
    /**
     * The send-code button; BindMobileTimer counts down on it.
     */
    TextView getCode;

    private BindMobileTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mobile = findViewById(R.id.et_mobile);
        verification = findViewById(R.id.et_verification);
        btnBind = findViewById(R.id.btn_login);
        getCode = findViewById(R.id.verification_time);
        btnBind.setText("绑定");
        timer = new BindMobileTimer(this, 60 * 1000, 1000);

        RxView.clicks(findViewById(R.id.ib_back)).subscribe(o -> finish());
        RxView.clicks(getCode).subscribe(o -> {
            String phone = mobile.getText().toString().trim();
            if (!PhoneValidator.matches(phone, SystemPrefs.getMobileRegex())) {
                showToast("请输入正确的手机号");
                return;
            }
            presenter.sendCode(phone);
        });
        RxView.clicks(btnBind).subscribe(o -> {
            String code = verification.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
                return;
            }
            presenter.bindMobile(code);
        });
    }

    /**
     * Called once the number is bound.
     */
    @Override
    public void showMobileBound() {
        showToast("绑定成功");
        finish();
    }

    /**
     * Called once the code is sent: the button waits 60 s before it may send again.
     */
    @Override
    public void startCodeCountdown() {
        getCode.setEnabled(false);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
