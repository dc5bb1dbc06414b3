/*
 * Collects a withdrawal request: name, account, amount and an SMS code. initView wires the form
 * through RxBinding and asks the presenter for the account of the type given to start.
 * showWithdraw fills the form and sets balance, minFetch and fetchRate, which the click and text
 * handlers read on every event. Sending a code starts a 60-second countdown. Submit is enabled
 * only while name, account and amount are filled and the code has six characters, and
 * showWithdrawSubmitted closes the screen.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.model.bean.money.WithdrawBean;
import com.calrora.xixiangyu.presenter.WalletPresenter2;
import com.calrora.xixiangyu.contract.WithdrawContract;
import com.calrora.xixiangyu.widget.CenterTitleToolbar;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

public class WithDrawActivity extends BaseActivity<WalletPresenter2> implements WithdrawContract.WithdrawView {

    @BindView(R.id.et_withdraw_code)
    EditText etCode;
    @BindView(R.id.et_withdraw_money)
    EditText etMoney;
    @BindView(R.id.tv_withdraw_get_code)
    TextView getCode;
    @BindView(R.id.tv_withdraw_submit)
    TextView submit;
    @BindView(R.id.toolbar_withdraw)
    CenterTitleToolbar toolbar;
    @BindView(R.id.et_withdraw_name)
    EditText etName;
    @BindView(R.id.et_withdraw_account)
    EditText etAccount;
    @BindView(R.id.tv_withdraw_all)
    TextView all;

    @BindView(R.id.tv_withdraw_overage)
    TextView tvOverage;

    /**
     * Defaults until showWithdraw replaces them. Until then, "send code" and "withdraw all" both
     * refuse, because a balance of 0 is not above a minFetch of 100.
     */
    private double balance = 0;
    private double fetchRate = 0;
    private double minFetch = 100;
    /**
     * Created in the constructor, then cancelled and dropped in onDestroy.
     */
    private CountDownTimer countDownTimer = null;

    /**
     * type is read back in initView and passed to loadFetchAccount.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent();
        starter.putExtra("type", type);
        starter.setClass(context, WithDrawActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void showWithdrawSubmitted() {
        showToast("提现申请已提交，请耐心等待");
        finish();
    }

    @Override
    public void showWithdrawCodeSent() {
        showToast("验证码已发送");
    }

    public WithDrawActivity() {
        // Runs for 60 000 ms in 1 000 ms ticks.
        countDownTimer = new VerifyCodeTimer(this,60 * 1000, 1 * 1000);
    }

    @Override
    protected void initView() {
        // 配置提交按钮
        Observable<CharSequence> nameChange = RxTextView.textChanges(etName);
        Observable<CharSequence> accountChange = RxTextView.textChanges(etAccount);
        Observable<CharSequence> moneyChange = RxTextView.textChanges(etMoney);
        Observable<CharSequence> codeChange = RxTextView.textChanges(etCode);

        // combineLatest emits only once every field has emitted, then re-evaluates on each edit.
        // For example, filled name, account and amount with a five-character code keeps submit
        // disabled.
        Observable.combineLatest(nameChange, accountChange, moneyChange, codeChange, (name, account, money, code) ->
                (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(money) && code.length() == 6))
                .subscribe(aBoolean -> RxView.enabled(submit).accept(aBoolean));

        // 关闭
        toolbar.setNavigationOnClickListener(v -> finish());
        // 全部提现
        RxView.clicks(all).subscribe((Consumer<Object>) o -> {
            // The check is strictly greater, so a balance of 100 with minFetch 100 is refused.
            // Otherwise the amount becomes the balance rounded down to a whole number, for example
            // 256.8 becomes 256.
            if (balance > minFetch) {
                etMoney.setText(String.valueOf((int) Math.floor(balance)));
            } else {
                showToast("最低提现金额为：" + minFetch);
            }

        });
        // 发送验证码
        RxView.clicks(getCode).subscribe((Consumer<Object>) o -> {
            if (balance > minFetch) {
                // The countdown starts alongside the request, whatever its outcome.
                countDownTimer.start();
                presenter.sendWithdrawSmsCode();
            } else {
                showToast("最低提现金额为：" + minFetch);
            }
        });

        // On each amount edit, an empty field shows the balance. Otherwise the fee shown is the
        // amount times fetchRate, for example 200 at rate 0.006 shows 1.20 with 0.6%. An amount
        // above balance disables "get code".
        moneyChange.subscribe(charSequence -> {
            if (TextUtils.isEmpty(charSequence)) {
                tvOverage.setText(String.format("可用余额：%s元", balance));
            } else {
                int numbers = Integer.valueOf(etMoney.getText().toString().trim());

                tvOverage.setText(String.format("额外扣除￥%.2f手续费(费率%s%%)", numbers * fetchRate, fetchRate * 100));
                // 检测余额是否足够
                if (numbers > balance) {
                    showToast(String.format("可用余额：%s", balance));
                    getCode.setEnabled(false);
                } else {
                    getCode.setEnabled(true);
                }
            }
        });

        // Sends the raw text of the four fields to the presenter.
        RxView.clicks(submit).subscribe((Consumer<Object>) o -> presenter
                .submitWithdraw(etName.getText().toString(), etAccount.getText().toString(),
                        etMoney.getText().toString(), etCode.getText().toString()));

        // -1 is passed when start supplied no type extra.
        presenter.loadFetchAccount(getIntent().getIntExtra("type", -1));
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showWithdraw(WithdrawBean withdraw) {
        // A name or account already on file is filled in and made non-focusable; an empty one
        // leaves the field to the user.
        if (!TextUtils.isEmpty(withdraw.getAccount().getName())) {
            etName.setText(withdraw.getAccount().getName());
            etName.setFocusable(false);
        }
        if (!TextUtils.isEmpty(withdraw.getAccount().getId())) {
            etAccount.setText(withdraw.getAccount().getId());
            etAccount.setFocusable(false);
        }
        // Amount input is disabled when the available money is below the minimum, for example 50
        // against 100.
        if (withdraw.getActivityMoney() < withdraw.getMinFetch()) {
            etMoney.setEnabled(false);
        } else {
            etMoney.setEnabled(true);
        }
        etMoney.setHint("输入提现金额≥" + withdraw.getMinFetch() + "(整数)");
        // The displayed balance is cut to two decimals, for example 12.349 shows 12.34, while the
        // balance field keeps the full value.
        tvOverage.setText(String.format("可用余额：%s", BigDecimal.valueOf(withdraw.getActivityMoney()).setScale(2, BigDecimal.ROUND_DOWN).toString()));
        // The handlers set in initView read these fields on each event, so a later call takes
        // effect at once.
        balance = withdraw.getActivityMoney();
        minFetch = withdraw.getMinFetch();
        fetchRate = withdraw.getFetchRate();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_widthdraw;
    }
}
