/*
 * Non-cancelable dialog that tells the user why they cannot join an invitation and routes their
 * choice to an IndentCallback. initData reads UserPrefs.getSex() and the isNum argument, fills the
 * title, description and buttons, and sets one of two flags. It then binds clicks; the vip handler
 * reads those flags at click time. If setCallback has not been called, the vip and start buttons
 * do nothing, while close always dismisses.
 */
package com.calrora.xixiangyu.widget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.utils.CacheStore;

// 权限弹窗
public class JoinIndentDialog extends BaseDialog {
    /**
     * Holds UserPrefs.getSex(); only the exact string "1" selects the first branch of
     * setupContent.
     */
    String authStatus;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.describe)
    TextView describe;

    @BindView(R.id.vip)
    TextView vip;

    @BindView(R.id.start)
    TextView start;

    @BindView(R.id.close)
    ImageView close;

    /**
     * Exactly one of these two flags is set by setupContent; the vip click handler reads them to
     * choose which callback to fire.
     */
    private boolean limitReached = false;
    private boolean needAuth = false;

    private void bindClicks() {
        RxView.clicks(close).subscribe(o -> dismiss());

        RxView.clicks(vip).subscribe(o -> {
            if (callback == null) return;
            // With limitReached set, vip goes to onVipClick; with needAuth set, it goes to
            // onVerifyClick. If neither is set, the click does nothing and the dialog stays open.
            if (limitReached) {
                callback.onVipClick();
                dismiss();
            } else if (needAuth) {
                callback.onVerifyClick();
                dismiss();
            }
        });

        // start is GONE in two of the three content branches, so in practice only the branch for
        // "1" without isNum shows it.
        RxView.clicks(start).subscribe(o -> {
            if (callback == null) return;
            callback.onVerifyClick();
            dismiss();
        });
    }

    private void setupContent() {
        // TextUtils.equals treats a null authStatus as unequal, so null falls to the else branch.
        if (TextUtils.equals(authStatus, "1")) {
            // Reads the argument that newInstance puts in the bundle.
            if (getArguments().getBoolean("isNum")) {
                title.setText("当日查看数已用完");
                describe.setText("会员不限制参加邀约");
                start.setVisibility(View.GONE);
                vip.setText("开通会员，不限制");
                limitReached = true;
            } else {
                title.setText("你还没进行认证");
                // The count comes from the cached VIP data's user; for example, a value of 3 reads
                // "认证的真实性后获得3次参与邀约机会".
                describe.setText(String.format("认证的真实性后获得%s次参与邀约机会",CacheStore.getVipPower().getData().getUser().getJoin_indent()));
                start.setText("马上认证");
                vip.setText("开通会员，不限制");
                limitReached = true;
            }
        } else {
            title.setText("你还没进行认证");
            describe.setText("认证你的真实性后，才能参与邀约");
            start.setVisibility(View.GONE);
            vip.setText("马上认证（10秒完成）");
            needAuth = true;
        }
    }

    public static JoinIndentDialog newInstance(boolean isNum) {
        Bundle args = new Bundle();
        args.putBoolean("isNum", isNum);
        JoinIndentDialog fragment = new JoinIndentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Order matters: setupContent needs authStatus and sets the flags, and bindClicks must run
        // afterwards for the buttons to respond.
        authStatus = UserPrefs.getSex();
        setupContent();
        bindClicks();
    }


    public void setCallback(IndentCallback callback) {
        this.callback = callback;
    }

    IndentCallback callback;

    public interface IndentCallback {
        void onVipClick();

        void onVerifyClick();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_jion_indent;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
