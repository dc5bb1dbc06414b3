/*
 * Welcome screen that links to two WebViewActivity pages and leads on to quick login.
 * StartActivity_ViewBinding wires its start_to_login button to toLogin, which opens
 * QuickLoginActivity and finishes this screen, so back from quick login does not return here.
 */
package com.calrora.xixiangyu.ui.login.activity;

import android.content.Context;
import android.content.Intent;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.OnClick;

import com.calrora.library.util.StatusBarUtil;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.ui.system.activity.WebViewActivity;

/**
 * 欢迎页面
 */
public class StartActivity extends BaseSimpleActivity {

    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, StartActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void initData2() {
        StatusBarUtil.setStatusBarMode(this, 0);

        // The two links pass "6" and "1" to WebViewActivity, the same values QuickLoginActivity
        // uses for its matching buttons.
        RxView.clicks(findViewById(R.id.start_btn_secret))
                .subscribe(o -> WebViewActivity.start(activity, "6"));

        RxView.clicks(findViewById(R.id.start_btn_protocol))
                .subscribe(o -> WebViewActivity.start(activity, "1"));
    }

    public void goToQuickLogin() {
        QuickLoginActivity.start(this);
        finish();
    }

    @OnClick(R.id.start_to_login)
    void toLogin() {
        goToQuickLogin();
    }
}
