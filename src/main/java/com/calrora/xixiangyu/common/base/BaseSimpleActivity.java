package com.calrora.xixiangyu.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportHelper;

import com.calrora.xixiangyu.ui.login.Information.KnowYouActivity;
import com.calrora.xixiangyu.ui.login.activity.BindPhoneActivity;
import com.calrora.xixiangyu.ui.login.activity.LoginActivityNew;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.utils.StatusBarUtils;
import com.calrora.xixiangyu.widget.LackBalanceDialog;
import com.calrora.xixiangyu.widget.VipRechargeDialog;

/**
 * Screen without a presenter: sets the layout, binds the views, then initData2. It also answers
 * the calls every screen gets from the server codes (View2).
 */
public abstract class BaseSimpleActivity extends SupportActivity implements View2 {
    public Activity activity;
    public Context context;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        onViewBound();
    }

    /** Runs once the layout is bound; BaseActivity puts its presenter in here. */
    protected void onViewBound() {
        initData2();
    }

    @Override
    protected void onDestroy() {
        hideLoading2();
        unbinder.unbind();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected void initData2() {
    }

    /** Colours the status bar with the colour resource; dark asks for dark icons on it. */
    protected void setStatusBarColor(int colorRes, boolean dark) {
        StatusBarUtils.getInstance().setStatusBarColor(getWindow(), ContextCompat.getColor(this, colorRes));
        StatusBarUtils.getInstance().setLightStatusBarIcons(getWindow(), dark);
    }

    public void showLoading2() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void showLoadingText(String text) {
        showLoading2();
        loadingDialog.setMessage(text);
    }

    public void hideLoading() {
        hideLoading2();
    }

    public void hideLoading2() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void hideSoftInput(View view) {
        SupportHelper.hideSoftInput(view);
    }

    public void showMsg(String message) {
        showToast(message);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShortToast(message);
    }

    @Override
    public void dismissLoading() {
        hideLoading2();
    }

    @Override
    public void goToLogin() {
        LoginActivityNew.start(this);
    }

    @Override
    public void goToBindPhone(String message) {
        BindPhoneActivity.start(this);
    }

    @Override
    public void goToInformation() {
        KnowYouActivity.start(this);
        finish();
    }

    /** The information page after a login that still lacks the profile. */
    protected void goToInformationPage() {
        goToInformation();
    }

    @Override
    public void showToastAndLogout(String message) {
        showToast(message);
        LoginActivityNew.startWithSource(this, LoginActivityNew.SOURCE_LOGOUT);
        finish();
    }

    @Override
    public void showLackBalanceDialog(String message) {
        LackBalanceDialog.newInstance().show(getSupportFragmentManager(), "LackBalanceDialog");
    }

    @Override
    public void showVipRechargeDialog(String message) {
        VipRechargeDialog.newInstance().show(getSupportFragmentManager(), "VipRechargeDialog");
    }

    @Override
    public void showVipPrivilegeDialog(String message) {
        showTip(message);
    }

    @Override
    public void showInviteDialog(String message) {
        showTip(message);
    }

    @Override
    public void showTip(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void showUpgradeDialog(String message) {
        showTip(message);
    }
}
