/*
 * Non-cancelable dialog offering paid publishing or a free route for an invitation or a moment
 * post. initData reads the type from the arguments and the sex from UserPrefs, wires the buttons
 * and then fills the texts: sex "1" is offered VIP membership with the price from getUser(), and
 * any other value is offered real-name verification with the price from getUser_girl(). The button
 * handlers read the flags that the setup sets, so the setup decides what a vip click does.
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

/**
 * @describe 1000-发邀约 1001-发动态
 */
public class PublishTipDialog extends BaseDialog {

    public static final int TYPE_INVITATION = 1000;
    public static final int TYPE_MOMENT = 1001;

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

    @SuppressWarnings("FieldCanBeLocal")
    private boolean priced = false;
    /**
     * Set by the setup methods; at most one of these is true, and it decides the vip button's
     * action.
     */
    private boolean vipPrivilege = false; // VIP特权
    private boolean realNameAuth = false; // 真人认证

    OnTipActionListener listener;

    String gender;
    int type;

    /**
     * Each handler checks listener only at click time, so setListener may come after the dialog is
     * shown; with no listener the action buttons neither notify nor dismiss.
     */
    private void bindClicks() {
        RxView.clicks(close).subscribe(aVoid -> dismiss());

        RxView.clicks(vip).subscribe(aVoid -> {
            if (listener == null) {
                return;
            }
            // Neither flag is set for a type other than the two constants, and then the click does
            // nothing and the dialog stays open.
            if (vipPrivilege) {
                listener.onVip();
                dismiss();
            } else if (realNameAuth) {
                listener.onRealName();
                dismiss();
            }
        });

        RxView.clicks(start).subscribe(aVoid -> {
            if (listener == null) {
                return;
            }
            listener.onPay();
            dismiss();
        });
    }

    private void setupInviteTips() {
        if (TextUtils.equals(gender, "1")) {
            title.setText("发邀约");
            describe.setVisibility(View.GONE);

            // The invitation price is the indent value; a price of 30 makes the button read
            // 付费发布（30钻）.
            int needPower = CacheStore.getVipPower().getData().getUser().getIndent();
            start.setText(String.format("付费发布（%s钻）", needPower));
            vip.setText("开通会员，享免费特权");
            priced = true;
            vipPrivilege = true;
        } else {
            title.setText("发邀约");
            describe.setVisibility(View.GONE);

            int needPower = CacheStore.getVipPower().getData().getUser_girl().getIndent();
            start.setText(String.format("付费发布（%s钻）", needPower));
            vip.setText("真人认证，享免费特权");
            priced = true;
            realNameAuth = true;
        }
    }

    private void setupMomentTips() {
        if (TextUtils.equals(gender, "1")) {
            title.setText("发动态");
            describe.setVisibility(View.GONE);

            // Moments use the livewall value instead of indent.
            int needPower = CacheStore.getVipPower().getData().getUser().getLivewall();
            start.setText(String.format("付费发布（%s钻）", needPower));
            vip.setText("开通会员，享免费特权");
            priced = true;
            vipPrivilege = true;
        } else {
            title.setText("发动态");
            describe.setVisibility(View.GONE);

            int needPower = CacheStore.getVipPower().getData().getUser_girl().getLivewall();
            start.setText(String.format("付费发布（%s钻）", needPower));
            vip.setText("真人认证，享免费特权");
            priced = true;
            realNameAuth = true;
        }
    }


    public static PublishTipDialog newInstance(int type) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        PublishTipDialog dialog = new PublishTipDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_tips;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // A type other than the two constants leaves every text as the layout defines it.
        type = arguments.getInt("type");
        // Compared against "1" in the setup methods; any other value, including null, takes the
        // real-name branch.
        gender = UserPrefs.getSex();
        bindClicks();

        switch (type) {
            case TYPE_INVITATION:
                setupInviteTips();
                break;
            case TYPE_MOMENT:
                setupMomentTips();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    public void setListener(OnTipActionListener listener) {
        this.listener = listener;
    }

    public interface OnTipActionListener {
        void onVip();

        void onRealName();

        void onPay();
    }
}
