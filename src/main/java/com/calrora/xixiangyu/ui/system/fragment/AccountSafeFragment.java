/*
 * Runs the account-and-security screen. On start it asks AccountPresenter3 for the account and a
 * staff binding id, and the presenter answers through showAccount and showStaffBindId. Rows for
 * phone, WeChat and QQ are disabled and given a check icon once that account is bound. WeChat and
 * QQ clicks go through UMShareAPI to fetch platform info. Its onComplete callback sends the openid
 * and access token to presenter.bindAccount, and showBindSuccess then disables the matching row.
 */
package com.calrora.xixiangyu.ui.system.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.base.BaseMvpFragment;
import com.calrora.xixiangyu.contract.AccountContract2;
import com.calrora.xixiangyu.presenter.AccountPresenter3;
import com.calrora.xixiangyu.model.bean.user.AccountBean;
import com.calrora.xixiangyu.ui.system.activity.BindMoblieActivity;
import com.calrora.xixiangyu.ui.system.activity.ModifyPasswordActivity;
import com.seltetix.nim.session.SessionCustomProvider;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * @describe：账号与安全
 */

public class AccountSafeFragment extends BaseMvpFragment<AccountPresenter3> implements AccountContract2.AccountView, UMAuthListener {

    @BindView(R.id.tv_account_safe_bind_phone)
    TextView bindPhone;
    @BindView(R.id.tv_account_safe_bind_wx)
    TextView bindWX;
    @BindView(R.id.tv_account_safe_bind_qq)
    TextView bindQQ;
    @BindView(R.id.tv_account_safe_modify_password)
    TextView modifyPassword;
    @BindView(R.id.tv_account_safe_modify_account)
    TextView modifyAccount;

    /**
     * Bounds are set once in initView because setCompoundDrawables draws a drawable using its
     * existing bounds, not its intrinsic size.
     */
    private Drawable checkedIcon;
    /**
     * Mobile number from the last showAccount call; it stays null until the account arrives and is
     * passed as-is to ModifyPasswordActivity.
     */
    private String mobile;

    public static AccountSafeFragment newInstance() {
        Bundle args = new Bundle();
        AccountSafeFragment fragment = new AccountSafeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_account;
    }

    @Override
    protected void initData() {
        // The two results come back through showAccount and showStaffBindId respectively.
        presenter.loadAccount();
        presenter.loadStaffBindId();
    }

    @Override
    protected void inject() {
        createComponent().inject(this);
    }

    @Override
    protected void initView() {
        checkedIcon = ContextCompat.getDrawable(context, R.mipmap.ic_publish_checked);
        checkedIcon.setBounds(0, 0, checkedIcon.getMinimumWidth(), checkedIcon.getMinimumHeight());

        // The filter drops the click when WeChat is not installed, so nothing happens then; this
        // fragment receives the result as the UMAuthListener.
        RxView.clicks(bindWX)
                .filter(aVoid -> UMShareAPI.get(context).isInstall(activity, SHARE_MEDIA.WEIXIN))
                .subscribe(aVoid -> {
                    UMShareAPI.get(context).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, this);
                });

        RxView.clicks(bindQQ)
                .filter(aVoid -> UMShareAPI.get(context).isInstall(activity, SHARE_MEDIA.QQ))
                .subscribe(aVoid -> {
                    UMShareAPI.get(context).getPlatformInfo(activity, SHARE_MEDIA.QQ, this);
                });

        RxView.clicks(bindPhone).subscribe(aVoid -> startActivity(new Intent(context, BindMoblieActivity.class)));

        // The mobile field is read at click time, so a click before showAccount has run passes
        // null.
        RxView.clicks(modifyPassword).subscribe(aVoid -> ModifyPasswordActivity.start(getContext(), mobile));

    }

    @Override
    public void showAccount(AccountBean accountBean) {
        mobile = accountBean.getMobile();
        try {
            // Each enabled(...) call leaves a row clickable only while that account type is not
            // yet bound; the password row is visible only when a mobile number exists.
            RxView.visibility(modifyPassword).accept(accountBean.hasMobile());

            RxView.enabled(bindPhone).accept(!accountBean.hasMobile());

            RxView.enabled(bindQQ).accept(!accountBean.hasQQ());

            RxView.enabled(bindWX).accept(!accountBean.hasWx());

            // The enabled state just set doubles as the bound flag, so the check icon appears only
            // on the rows that were disabled.
            if (!bindPhone.isEnabled()) {
                bindPhone.setCompoundDrawables(null, null, checkedIcon, null);
            }

            if (!bindQQ.isEnabled()) {
                bindQQ.setCompoundDrawables(null, null, checkedIcon, null);
            }

            if (!bindWX.isEnabled()) {
                bindWX.setCompoundDrawables(null, null, checkedIcon, null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showStaffBindId(String cid) {
        // The modify-account row has no click handling until this callback arrives; a click then
        // opens a session with the given cid.
        RxView.clicks(modifyAccount).subscribe(aVoid -> SessionCustomProvider.startSession(getActivity(), cid));
    }

    @Override
    public void showBindSuccess(String s) {
        // "1" is the code onComplete sends for WeChat; any other value is treated as QQ.
        if ("1".equals(s)) {
            showToast("已成功绑定微信");
            bindWX.setEnabled(false);
        } else {
            showToast("已成功绑定QQ");
            bindQQ.setEnabled(false);
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // Only the keys of the returned map are logged, not the values.
        Flowable.fromIterable(map.entrySet()).subscribe(mapEntry -> {
            Log.d("mapEntry", mapEntry.getKey());
        });

        // QQ maps to "2" and every other platform to "1"; openid and access_token are read from
        // the map by key and are null if absent.
        presenter.bindAccount(share_media == SHARE_MEDIA.QQ ? "2" : "1", map.get("openid"), map.get("access_token"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance after the fragment's own teardown.
        UMShareAPI.get(context).release();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        ToastUtil.showShortToast(throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }
}
