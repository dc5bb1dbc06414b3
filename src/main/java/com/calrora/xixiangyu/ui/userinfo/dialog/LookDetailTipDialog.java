/*
 * A dialog that cannot be cancelled, shown before viewing a user's details or a video and built
 * from the type, status and num passed to newInstance. initData copies the arguments, wires the
 * three buttons, then fills in text based on type and on the UserPrefs.getSex value stored in
 * memberFlag. Each button sets result, and some also call the LoadCallback. The overridden dismiss
 * passes result to listener.setRefreshing on every close, so setListener has to be called before
 * the user taps anything.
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
import com.calrora.xixiangyu.utils.CacheStore;
import com.calrora.xixiangyu.widget.BaseDialog;

import java.util.List;

public class LookDetailTipDialog extends BaseDialog {


    /**
     * These are the type values initData switches on. TYPE_OTHER, like any value not listed, keeps
     * the layout's own text.
     */
    public static final int TYPE_USER = 1000;
    public static final int TYPE_VIDEO = 1001;
    public static final int TYPE_OTHER = 1002;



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

    int status;
    int type;
    int num;
    String memberFlag;
    private boolean flag1;
    private boolean flag2;
    private boolean flag5;
    private boolean flag10;
    /**
     * This is the value sent to listener.setRefreshing on each dismiss. Every button handler sets
     * it before calling dismiss.
     */
    private boolean result = false;


    LoadCallback listener;


    public static LookDetailTipDialog newInstance(int type, int status, int num) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        args.putInt("type", type);
        args.putInt("num", num);
        LookDetailTipDialog fragment = new LookDetailTipDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismiss() {
        // The callback runs after the base dismiss and reads result at that moment, so result must
        // already hold the value for the button that was tapped.
        super.dismiss();

        if(listener != null) {
            listener.setRefreshing(result);
        }
    }

    @Override
    protected void initData() {
        status = getArguments().getInt("status");
        type = getArguments().getInt("type");
        num = getArguments().getInt("num");
        // memberFlag equal to "1" picks the text from bindMemberTips or bindVideoTips. Any other
        // value picks bindNonMemberTips for TYPE_USER and leaves the video text unchanged.
        memberFlag = UserPrefs.getSex();

        // The listeners are wired before the switch, so the buttons work for every type, including
        // TYPE_OTHER.
        bindListeners();

        switch (type) {
            case TYPE_USER:
                // Both methods are called, but each one returns early unless memberFlag matches
                // its case, so only one of them changes the text.
                bindMemberTips();
                bindNonMemberTips();
                break;

            case TYPE_VIDEO:
                bindVideoTips();
                break;

            case TYPE_OTHER:
                break;
        }
    }

    private void bindListeners() {
        RxView.clicks(close)
                .subscribe(o -> {
                    result = true;
                    dismiss();
                });
        // The vip tap sends true only when type is TYPE_USER and false otherwise. With no listener
        // the tap does nothing and the dialog stays open.
        RxView.clicks(vip)
                .subscribe(o -> {

                    if(listener == null) {
                        return;
                    }

                    result = (type == TYPE_USER);

                    listener.showLoading();

                    dismiss();
                });
        // The start tap passes the type to setProgress and sends false on dismiss. Like vip, it is
        // ignored when no listener is set.
        RxView.clicks(start)
                .subscribe(o -> {
                    if(listener == null) {
                        return;
                    }

                    result = false;

                    listener.setProgress(type);
                    dismiss();
                });
        getDialog().setOnKeyListener(new BackKeyListener(this));
    }



    private void bindNonMemberTips() {
        if(TextUtils.equals(memberFlag, "1")) {
            return;
        }

        // Status 370 hides start, leaving only the vip button, and takes the daily limit from the
        // user_girl part of CacheStore.getVipPower(). Status 371 shows num as the remaining free
        // views. Any other status leaves the layout's text.
        if(status == 370) {
            title.setText("当日查看数已用完");
            describe.setText(Html.fromHtml("未真人认证的女士每日只能查看<font color='#EF5871'>" + CacheStore.getVipPower().getData().getUser_girl().getLook_user_info() + "</font>位用户～"));
            start.setVisibility(View.GONE);
            vip.setText("马上认证（10秒完成）");
        }else if(status == 371) {
            title.setText("本次查看花费1次免费次数");
            describe.setText(Html.fromHtml("今日剩余免费查看次数<font color='#EF5871'>" + num + "</font>次"));
            start.setText("立即查看");
            vip.setText("马上认证（10秒完成）");
        }
    }

    private void bindMemberTips() {

        if(!TextUtils.equals(memberFlag, "1")) {
            return;
        }

        if(status == 370) {
            title.setText("当日查看数已用完");
            // Same two status cases as the branch for other memberFlag values, but the limit comes
            // from getUser() instead of getUser_girl().
            describe.setText(Html.fromHtml("非会员用户每日只能查看<font color='#EF5871'>" + CacheStore.getVipPower().getData().getUser().getLook_user_info() + "</font>位用户～"));
            start.setVisibility(View.GONE);
            vip.setText("开通会员，不限制");
        }else if(status == 371) {
            title.setText("本次查看花费1次免费次数");
            describe.setText(Html.fromHtml("今日剩余免费查看次数<font color='#EF5871'>" + num + "</font>次"));
            start.setText("立即查看");
            vip.setText("开通会员，不限制");
        }
    }

    private void bindVideoTips() {

        if (!TextUtils.equals(memberFlag, "1")) {
            return;
        }

        // The number of views already used is the size of the CacheStore.getLookAudio list. For
        // example, with max 3 and one entry the text shows 2 remaining; with 3 or more entries the
        // limit text appears and start is hidden.
        List list = CacheStore.getLookAudio();

        int max = CacheStore.getVipPower().getData().getUser().getLook_video_num_all();

        if(list.size() >= max) {
            title.setText("当日查看数已用完");
            // max + "" turns the int into a string for the %s placeholder.
            describe.setText(String.format("非会员用户每日只能查看%s位女士～", max + ""));
            start.setVisibility(View.GONE);
            vip.setText("开通会员，免费解锁");
        }else {
            title.setText("本次查看花费1次免费次数");
            describe.setText(Html.fromHtml("剩余免费查看次数（<font color='#EF5871'>" + (max - list.size()) + "</font>次）"));
            start.setText("立即查看");
            vip.setText("开通会员，免费解锁");
        }
    }

    public void setListener(LoadCallback listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_tips;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
