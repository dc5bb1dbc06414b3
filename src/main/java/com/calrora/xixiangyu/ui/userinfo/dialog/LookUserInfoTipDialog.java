/*
 * Builds a non-cancelable tip dialog whose text and buttons depend on an action type (private
 * chat, connect or view account), a status code and a count read from its arguments, plus the
 * stored sex value and the result of UserStatusChecks.isLoggedIn(). initData reads these, binds
 * the click handlers, then runs showUnverifiedTip and the setup method for the type. Those methods
 * fill the title, describe, vip and start views and raise the can* flags. When vip or start is
 * clicked, its handler reads the flags to pick which LoadCallback method to call with type, then
 * dismisses the dialog.
 */
package com.calrora.xixiangyu.ui.userinfo.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.callback.LoadCallback;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.utils.CacheStore;
import com.calrora.xixiangyu.widget.BaseDialog;

public class LookUserInfoTipDialog extends BaseDialog {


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
    private boolean pending = false;
    /**
     * These flags are false until a setup method raises them. The click handlers read them only
     * when a button is clicked, so they encode which branch of the setup ran.
     */
    private boolean canUnlock = false;
    private boolean canOpenVip = false;
    private boolean canViewFree = false;
    private boolean canAuthenticate = false;
    /**
     * Filled in initData: isMember from UserStatusChecks.isLoggedIn(), sex from UserPrefs, and
     * status, type and num from the arguments bundle.
     */
    boolean isMember;
    String sex;
    int status;
    int type;
    int num;
    /**
     * Values for type, matched both by the describe switch in showUnverifiedTip and by the setup
     * switch in initData.
     */
    public static final int TYPE_PRIVATE_CHAT = 1002;
    public static final int TYPE_CONNECT = 1003;
    public static final int TYPE_VIEW_ACCOUNT = 1004;
    LoadCallback listener;

    /**
     * With no listener set, the vip and start handlers return before dismissing, so only close can
     * dismiss the dialog.
     */
    private void bindClicks() {
        RxView.clicks(close).subscribe(o -> dismiss());
        RxView.clicks(vip).subscribe(o -> {
            if (listener == null) return;
            // A non-member branch raises both canUnlock and canOpenVip and takes this path. A
            // member whose status is 372 has only canUnlock, so that member falls to the else
            // branch and gets showErrorCode(type).
            if (canUnlock && canOpenVip) {
                listener.showLoading();
                dismiss();
            } else {
                // These checks are independent rather than else-if, so every raised flag fires its
                // own callback before the dialog dismisses.
                if (canUnlock) listener.showErrorCode(type);
                if (canViewFree) listener.setProgress(type);
                if (canAuthenticate) listener.hideLoading();
                dismiss();
            }
        });
        RxView.clicks(start).subscribe(o -> {
            if (listener == null) return;
            // Only the non-member branches leave start visible, and those branches raise
            // canUnlock, so a click here calls showErrorCode(type).
            if (canUnlock) {
                listener.showErrorCode(type);
            }
            dismiss();
        });
    }

    /**
     * vip显示状态（未认证），开始认证
     */
    private void showUnverifiedTip() {
        // This guard is the opposite of the guard in each setup method, so for any sex value
        // exactly one of this tip and the type-specific tip fills the views.
        if (TextUtils.equals(sex, "1")) return;
        title.setText("你还没进行认证");
        // If type matches none of the constants, the title is set here but describe keeps its
        // layout text.
        switch (type) {
            case TYPE_PRIVATE_CHAT:
                describe.setText("认证你的真实性后，才能主动聊天");
                break;
            case TYPE_CONNECT:
                describe.setText("认证你的真实性后，才能主动连麦");
                break;
            case TYPE_VIEW_ACCOUNT:
                describe.setText("认证你的真实性后，才能查看社交账号");
                break;
        }
        // Hiding start leaves vip as the only action, and its handler then reaches hideLoading
        // through canAuthenticate.
        start.setVisibility(View.GONE);
        vip.setText("马上认证（10秒完成）");
        canAuthenticate = true;
    }

    /**
     * 查看联系方式，非会员，会员未查看，会员查看完
     */
    private void setupViewAccount() {
        // This method only runs for sex "1". Other values were already handled by
        // showUnverifiedTip.
        if (!TextUtils.equals(sex, "1")) return;
        if (!isMember) { // 不是会员
            title.setText("是否查看她的社交账号");
            describe.setText("同时会解锁她的连麦和私信");
            // The non-member price comes from the user section of the cached power data. It is
            // inserted into the button text through %s.
            start.setText(String.format("解锁和社交账号（%s钻）",
                    CacheStore.getVipPower().getData().getUser().getContact_way_diamond()));
            vip.setText("开通会员，免费解锁");
            canUnlock = true;
            canOpenVip = true;
        } else { // 是VIP
            // This branch returns, so the status 373 check below is skipped. It raises only
            // canUnlock, so the vip click calls showErrorCode(type).
            if (status == 372) { // 已查看的
                title.setText("当日查看数已用完 ");
                describe.setText("获取社交账号有更多邂逅哟～");
                // Html.fromHtml colors the price and unit. This member price comes from the vip
                // section, not the user section.
                vip.setText(Html.fromHtml("社交账号（<font color='#EF5871'>" + CacheStore.getVipPower().getData().getVip().getContact_way_diamond() + "钻）</font>"));
                start.setVisibility(View.GONE);
                canUnlock = true;
                return;
            }
            // This branch shows num as the remaining count, e.g. num 2 gives "…2次". If the status
            // is neither 372 nor 373, no flag is raised, and a vip click only dismisses the
            // dialog.
            if (status == 373) { // 同时就要用了
                title.setText("本次查看花费1次免费次数");
                describe.setText(Html.fromHtml("今日剩余免费查看次数<font color='#EF5871'>" + num + "次</font>"));
                start.setVisibility(View.GONE);
                vip.setText("查看Ta的社交账号");
                canViewFree = true;
            }
        }
    }

    /**
     * 主动连麦，非会员，会员未查看，会员查看完
     */
    private void setupConnectTip() {
        // This method mirrors setupViewAccount but reads the voice price fields instead of the
        // contact-way price fields.
        if (!TextUtils.equals(sex, "1")) return;
        if (!isMember) { // 不是会员
            title.setText("是否与她连麦");
            describe.setText("同时会解锁她的社交号和私信");
            start.setText(String.format("解锁和连麦（%s钻）",
                    CacheStore.getVipPower().getData().getUser().getVoice_diamond()));
            vip.setText("开通会员，免费解锁");
            canUnlock = true;
            canOpenVip = true;
        } else { // 是VIP
            if (status == 372) { // 已查看的
                title.setText("当日查看数已用完");
                describe.setText("与Ta连麦了解更多哟～");
                vip.setText(Html.fromHtml("连麦（<font color='#EF5871'>" + CacheStore.getVipPower().getData().getVip().getVoice_diamond() + "钻）</font>"));
                start.setVisibility(View.GONE);
                canUnlock = true;
                return;
            }
            if (status == 373) { // 同时就要用了
                title.setText("本次查看花费1次免费次数");
                describe.setText(Html.fromHtml("今日剩余免费查看次数<font color='#EF5871'>" + num + "次</font>"));
                start.setVisibility(View.GONE);
                vip.setText("立即查看");
                canViewFree = true;
            }
        }
    }

    /**
     * 发起私聊，非会员，会员未查看，会员查看完
     */
    private void setupPrivateChatTip() {
        // This method follows the same non-member and member branches as setupConnectTip, but the
        // non-member price comes from message_diamond.
        if (!TextUtils.equals(sex, "1")) return;
        if (!isMember) { // 不是会员
            title.setText("是否与她私聊");
            describe.setText("同时会解锁她的社交账号和连麦");
            start.setText(String.format("解锁和私聊（%s钻）",
                    CacheStore.getVipPower().getData().getUser().getMessage_diamond()));
            vip.setText("开通会员，免费解锁");
            canUnlock = true;
            canOpenVip = true;
        } else { // 是VIP
            if (status == 372) { // 已查看的
                title.setText("当日查看数已用完");
                describe.setText("与Ta连麦了解更多哟～");
                vip.setText(Html.fromHtml("连麦（<font color='#EF5871'>" + CacheStore.getVipPower().getData().getVip().getVoice_diamond() + "钻）</font>"));
                start.setVisibility(View.GONE);
                canUnlock = true;
                return;
            }
            if (status == 373) { // 同时就要用了
                title.setText("本次查看花费1次免费次数");
                describe.setText(Html.fromHtml("今日剩余免费查看次数<font color='#EF5871'>" + num + "次</font>"));
                start.setVisibility(View.GONE);
                vip.setText("立即查看");
                canViewFree = true;
            }
        }
    }

    /**
     * initData reads these three keys back through getArguments(), so the dialog should be created
     * here rather than through the constructor.
     */
    public static LookUserInfoTipDialog newInstance(int type, int status, int num) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putInt("type", type);
        bundle.putInt("num", num);
        LookUserInfoTipDialog fragment = new LookUserInfoTipDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // If a key is missing, Bundle.getInt returns 0. A type of 0 matches no case in either
        // switch.
        status = getArguments().getInt("status");
        type = getArguments().getInt("type");
        num = getArguments().getInt("num");
        isMember = UserStatusChecks.isLoggedIn();
        sex = UserPrefs.getSex();
        // The handlers read the flags only at click time, so they see the values set by the setup
        // calls below.
        bindClicks();
        showUnverifiedTip();
        switch (type) {
            case TYPE_PRIVATE_CHAT:
                setupPrivateChatTip();
                break;
            case TYPE_CONNECT:
                setupConnectTip();
                break;
            case TYPE_VIEW_ACCOUNT:
                setupViewAccount();
                break;
        }
    }

    /**
     * Set this before the user can click, otherwise vip and start do nothing.
     */
    public void setListener(LoadCallback listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_tips;
    }

    /**
     * Together with the Back key being consumed, this leaves the close button as the dialog's own
     * way out.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }
}
