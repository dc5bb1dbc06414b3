/*
 * The loading shown on the start tap stays up while the token is requested and the SDK runs. In
 * this class it is hidden only on a missing token or in showAuthCallback. The SDK's outcome goes
 * to AuditResultCallback, which holds this activity.
 */
package com.calrora.xixiangyu.ui.verify.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.jakewharton.rxbinding2.view.RxView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.contract.RealNameAuthContract;
import com.calrora.xixiangyu.model.bean.RealCallBackBean;
import com.calrora.xixiangyu.model.bean.system.AliRealTokenBean;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.oss.bean.OSSInfoBean;
import com.calrora.xixiangyu.presenter.RealNameAuthPresenter;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

/**
 * Face verification: a verify token from the server starts the real-person SDK; when the SDK
 * passes, the server is asked for its verdict (approve/realCallback), and only its answer marks the
 * user as verified.
 */
public class VerifyActivity extends BaseActivity<RealNameAuthPresenter> implements RealNameAuthContract.RealNameAuthView {

    public static void start(Context context) {
        context.startActivity(new Intent(context, VerifyActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        BaseTitleToolbar titleBar = findViewById(R.id.baseTitleBar);
        titleBar.setNavigationOnClickListener(this);
        // Every tap shows loading and asks the presenter for a fresh token.
        RxView.clicks(findViewById(R.id.tv_verify_start)).subscribe(o -> {
            showLoading2();
            presenter.requestAliToken();
        });
    }

    @Override
    public void showAliToken(AliRealTokenBean aliRealTokenBean) {
        // A null bean and an empty verifyToken both end in the failure toast.
        String token = aliRealTokenBean == null ? null : aliRealTokenBean.verifyToken;
        if (TextUtils.isEmpty(token)) {
            hideLoading2();
            showToast("获取认证信息失败，请稍后重试");
            return;
        }
        // Loading stays shown here, since the result arrives later through the callback.
        CloudRealIdentityTrigger.start(activity, token, new AuditResultCallback(this));
    }

    @Override
    public void showAuthCallback(RealCallBackBean it) {
        // Stores "1" as the verified flag before the success screen opens. Finishing keeps back
        // from returning here.
        hideLoading2();
        UserPrefs.setIsReal("1");
        VerifySuccessActivity.start(activity);
        finish();
    }

    /**
     * This and showOssInfo belong to the view contract and do nothing on this screen.
     */
    @Override
    public void showHeadImgVerified() {
    }

    @Override
    public void showOssInfo(OSSInfoBean it) {
    }
}
