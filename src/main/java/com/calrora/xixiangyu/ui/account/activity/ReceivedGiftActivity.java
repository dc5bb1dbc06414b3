/*
 * Shows the gift income balance and lets the user ask for a withdrawal. initData2 wires the back
 * button, links the toolbar's menu text to the gift-income detail list and hooks up the withdraw
 * button. It then sets the tip text and starts the balance query. Both the query and the
 * withdrawal check go through HttpManager, with callbacks that receive this activity.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.library.util.HttpManager;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseSimpleActivity;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;

/**
 * Desc :收益提现页面
 */
public class ReceivedGiftActivity extends BaseSimpleActivity {

    @BindView(R.id.toolbar_setting_content)
    BaseTitleToolbar baseTitleToolbar;
    @BindView(R.id.gift_withdraw)
    TextView giftWithdraw;
    @BindView(R.id.today_withdraw)
    TextView todayWithdraw;
    @BindView(R.id.freeze_balance)
    TextView freezeBalance;
    @BindView(R.id.tip_dec)
    TextView tipDec;
    @BindView(R.id.withdraw)
    Button withdraw;

    /**
     * Tied to the main looper, so any Runnable posted through it runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_received_gift;
    }

    @Override
    protected void initData2() {
        baseTitleToolbar.setNavigationOnClickListener(this);
        RxView.clicks(baseTitleToolbar.getMenuText()).subscribe(o ->
                RewardDetailActivity.start(activity, RewardDetailActivity.TYPE_GIFT_INCOME));

        RxView.clicks(withdraw).subscribe(o -> requestWithdraw());

        // Html.fromHtml renders the bracketed ratio in red inside the tip.
        tipDec.setText(Html.fromHtml("· 钻石进帐3天内没人举报你即可兑消<font color='#D83333'>（20:1）</font>"));

        loadBalanceInfo();
    }

    /**
     * 查询礼物余额信息
     */
    private void loadBalanceInfo() {
        HttpManager.getInstance().getGiftMake(new GiftMakeCallback(this));
    }

    /**
     * 请求提现
     */
    private void requestWithdraw() {
        // Only the check request is sent here; what follows depends on the reply handled by
        // BaseResultCallback.
        HttpManager.getInstance()
                .checkMoneyFetch(new BaseResultCallback(this));
    }

    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, ReceivedGiftActivity.class);
        context.startActivity(starter);
    }
}
