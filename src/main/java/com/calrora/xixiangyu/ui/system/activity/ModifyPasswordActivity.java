package com.calrora.xixiangyu.ui.system.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.contract.AccountContract;
import com.calrora.xixiangyu.model.bean.user.AccountBean;
import com.calrora.xixiangyu.model.bean.user.CodeBean;
import com.calrora.xixiangyu.presenter.AccountPresenter2;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

/**
 * Changes the password of the signed-in account: an SMS code (type 5) to the bound number, then
 * member/reSetPassword with the code and the new password, which returns a new token.
 */
public class ModifyPasswordActivity extends BaseActivity<AccountPresenter2> implements AccountContract.AccountView {

    BaseTitleToolbar toolbar;
    TextView mobileView;
    EditText codeView;
    EditText passwordView;
    TextView submit;
    /**
     * The send-code button; ModifyPasswordTimer counts down on it.
     */
    TextView button;

    private ModifyPasswordTimer timer;

    /**
     * @param mobile the bound number, shown to the user; may be null before it is known
     */
    public static void start(Context context, String mobile) {
        context.startActivity(new Intent(context, ModifyPasswordActivity.class).putExtra("mobile", mobile));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar_modify_password);
        mobileView = findViewById(R.id.tv_modify_password_mobile);
        codeView = findViewById(R.id.et_modify_password_code);
        passwordView = findViewById(R.id.et_modify_password_new);
        button = findViewById(R.id.tv_modify_password_code);
        submit = findViewById(R.id.tv_modify_password_submit);
        toolbar.setNavigationOnClickListener(this);
        mobileView.setText(getIntent().getStringExtra("mobile"));
        timer = new ModifyPasswordTimer(this, 60 * 1000, 1000);

        RxView.clicks(button).subscribe(o -> presenter.sendPasswordCode());
        RxView.clicks(submit).subscribe(o -> {
            String code = codeView.getText().toString().trim();
            String password = passwordView.getText().toString();
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
            } else if (password.length() < 6) {
                showToast("密码不能少于6位");
            } else {
                presenter.submitNewPassword(code, password);
            }
        });
    }

    @Override
    public void showAccount(AccountBean bean) {
    }

    /**
     * The reply comes first with the code bean and then, once the request completes, with null:
     * only then does the countdown start.
     */
    @Override
    public void showCode(CodeBean bean) {
        if (bean == null) {
            button.setEnabled(false);
            timer.start();
        }
    }

    @Override
    public void showAccountSuccess() {
        showToast("密码修改成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
