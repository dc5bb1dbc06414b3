/*
 * Places an IM call to the account passed in the Intent and bills it for as long as the screen
 * lives. Starting the screen fetches the peer's profile and charges the first minute at once. A
 * main-thread Handler then repeats the charge every minute until onDestroy removes it. The follow
 * button toggles on a local flag that only the presenter's replies change. The gift and balance
 * line is redrawn from the seconds and balance last reported.
 */
package com.calrora.xixiangyu.ui.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.calrora.library.gift.GiftManager;
import com.calrora.library.gift.GiftPopupWindow2;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.contract.AvChatContract;
import com.calrora.xixiangyu.model.bean.session.AvChatBean;
import com.calrora.xixiangyu.model.bean.user.UserInfoBean;
import com.calrora.xixiangyu.presenter.AvChatPresenter;
import com.calrora.xixiangyu.presenter.AvChatPresenterFactory;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import dagger.internal.MembersInjectors;

/**
 * The call screen (AvChatView) of a call placed from a chat or a profile: the peer's name, the
 * balance and the seconds paid, a gift and follow during the call, and hang-up. Each started
 * minute is paid (chargeCallMinute); when the screen closes, the call's billing ends (endCall). Follow goes
 * through followUser (addConcern, answered by showFollowed) and unfollow through unfollowUser
 * (cancelConcern, answered by showUnfollowed).
 */
public class AvChatActivity extends BaseActivity<AvChatPresenter> implements AvChatContract.AvChatView {
    /**
     * The billing period in milliseconds; 60,000 ms is one minute.
     */
    private static final long MINUTE = 60_000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Charges the current minute and then schedules itself again. A call that lasts 61 s is
     * therefore charged at 0 s and at 60 s, which makes two charges.
     */
    private final Runnable payMinute = new Runnable() {
        @Override
        public void run() {
            presenter.chargeCallMinute(channelId, account);
            handler.postDelayed(this, MINUTE);
        }
    };
    private String account;
    /**
     * The channel returned by AVChatManager.call. It is set before the first charge runs, because
     * call() comes before payMinute.run() in initView.
     */
    private long channelId;
    private boolean followed;
    /**
     * The last call length reported by showCallState. showGiftSent reuses it because the gift
     * reply updates only the balance.
     */
    private int second;
    private TextView follow;

    public static void start(Context context, String account) {
        context.startActivity(new Intent(context, AvChatActivity.class).putExtra("account", account));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_av_chat;
    }

    @Override
    protected void initInject() {
        presenter = AvChatPresenterFactory.create(MembersInjectors.noOp(), App.getAppComponent()::getUserRepository).get();
    }

    @Override
    protected void initView() {
        account = getIntent().getStringExtra("account");
        follow = findViewById(R.id.av_chat_follow);
        follow.setOnClickListener(v -> {
            // The flag changes only in showFollowed and showUnfollowed, so a second tap before the
            // reply arrives sends the same request again.
            if (followed) {
                presenter.unfollowUser(account);
            } else {
                presenter.followUser(account);
            }
        });
        findViewById(R.id.av_chat_gift).setOnClickListener(v -> {
            GiftPopupWindow2 gifts = new GiftPopupWindow2(this);
            // The gift carries the channel id as a string.
            gifts.setMessageListener(gift -> presenter.sendGift(account, String.valueOf(channelId), gift.getGiftId()));
            gifts.showAt(getWindow().getDecorView(), Gravity.BOTTOM);
        });
        // This only asks the SDK to hang up; the screen itself closes in onCallHangUp.
        findViewById(R.id.av_chat_hang_up).setOnClickListener(v -> AVChatManager.getInstance().hangUp(account));
        AVChatManager.getInstance().observeAVChatState(this, true);
        channelId = AVChatManager.getInstance().call(account);
        presenter.getUserInfo(account);
        // Running the task directly charges minute one now, instead of after the first delay.
        payMinute.run();
    }

    @Override
    public void onCallHangUp(String account) {
        finish();
    }

    /** The call ends after the presenter lets go of its requests, so that nothing cancels this one. */
    @Override
    protected void onDestroy() {
        AVChatManager.getInstance().observeAVChatState(this, false);
        // Removing the task before super.onDestroy stops any further charge from being posted
        // after the screen is gone.
        handler.removeCallbacks(payMinute);
        super.onDestroy();
        presenter.endCall(channelId);
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        ((TextView) findViewById(R.id.av_chat_name)).setText(bean.getUserInfo().getNickname());
        // A relation of 2 counts as followed, and every other value shows the follow button.
        if (bean.getUserInfo().getRelation() == 2) {
            showFollowed();
        } else {
            showUnfollowed();
        }
    }

    @Override
    public void showCallState(int money, int second) {
        this.second = second;
        ((TextView) findViewById(R.id.av_chat_state)).setText("余额 " + money + " 钻石，已通话 " + second + " 秒");
    }

    @Override
    public void showFollowed() {
        followed = true;
        follow.setText("已关注");
    }

    @Override
    public void showUnfollowed() {
        followed = false;
        follow.setText("关注");
    }

    @Override
    public void showGiftSent(String giftId, AvChatBean avChatBean) {
        GiftManager.getInstance().showGift(this, giftId, null);
        // The new balance arrives as text and is parsed with Integer.valueOf before the state line
        // is redrawn.
        showCallState(Integer.valueOf(avChatBean.getMoney()), second);
    }
}
