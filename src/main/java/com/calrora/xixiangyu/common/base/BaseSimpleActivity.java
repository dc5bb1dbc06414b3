package com.calrora.xixiangyu.common.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportHelper;

import com.calrora.xixiangyu.utils.StatusBarUtils;

/**
 * Screen without a presenter: sets the layout, binds the views, then initData2. It also answers
 * the calls every screen gets from the server codes (ActivityView).
 */
public abstract class BaseSimpleActivity extends SupportActivity implements ActivityView {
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
    public void dismissLoading() {
        hideLoading2();
    }

    /** The information page after a login that still lacks the profile. */
    protected void goToInformationPage() {
        goToInformation();
    }

    @Override
    public FragmentActivity screen() {
        return this;
    }
}
