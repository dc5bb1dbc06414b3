/*
 * Commission screen showing the brokerage balance, today's earnings, the invite count, the
 * invitees' recharge brokerage and the reward rates. initView wires the withdraw and share
 * buttons, builds the share content and asks the presenter for the share info, which comes back
 * through showShareInfo to fill in the texts. Sharing opens a bottom sheet whose icons each start
 * a UMeng ShareAction for one platform, with this activity as the callback that closes the sheet.
 * A withdraw tap goes straight to HttpManager with a CommissionCallback.
 */
package com.calrora.xixiangyu.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.library.util.HttpManager;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.model.bean.system.ShareInfoBean;
import com.calrora.xixiangyu.presenter.ShareInfoPresenter;
import com.calrora.xixiangyu.contract.ShareContract;
import com.calrora.xixiangyu.util.NetUtils;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Objects;

public class CommissionActivity extends BaseActivity<ShareInfoPresenter> implements
        ShareContract.ShareView, UMShareListener {
    @BindView(R.id.toolbar_setting_content)
    BaseTitleToolbar baseTitleToolbar;
    @BindView(R.id.commission_withdraw)
    TextView commissionWithdraw;
    @BindView(R.id.today_withdraw)
    TextView todayWithdraw;
    @BindView(R.id.total_number)
    TextView totalNumber;
    @BindView(R.id.recharge_number)
    TextView rechargeNumber;
    /**
     * Built once in initView and shared by every platform button in the share dialog.
     */
    private UMWeb shareMedia;
    /**
     * Created on the first share tap and reused. The share callbacks dismiss it without a null
     * check, which works because shares start only from its buttons.
     */
    BottomSheetDialog shareDialog;
    @BindView(R.id.withdraw)
    Button withdraw;
    @BindView(R.id.share)
    Button share;

    @BindView(R.id.recharge_reward)
    TextView rechargeReward;
    @BindView(R.id.diamond_reward)
    TextView diamondReward;

    private void showShareDialog(){
        if (shareDialog == null) {
            shareDialog = new BottomSheetDialog(activity);
            shareDialog.setContentView(R.layout.bottom_sheet_dialog_share);
        }
        // Every platform icon starts a ShareAction with the same shareMedia and reports back to
        // this activity. requireNonNull throws if the dialog layout lacks that icon's id.
        RxView.clicks(Objects.requireNonNull(shareDialog.findViewById(R.id.iv_share_wx)))
                .subscribe(o ->
                        new ShareAction(activity)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .withMedia(shareMedia)
                                .setCallback(CommissionActivity.this)
                                .share());
        RxView.clicks(Objects.requireNonNull(shareDialog.findViewById(R.id.iv_share_qq)))
                .subscribe(o ->
                        new ShareAction(activity)
                                .setPlatform(SHARE_MEDIA.QQ)
                                .withMedia(shareMedia)
                                .setCallback(CommissionActivity.this)
                                .share());
        RxView.clicks(Objects.requireNonNull(shareDialog.findViewById(R.id.iv_share_wx_comments)))
                .subscribe(o ->
                        new ShareAction(activity)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withMedia(shareMedia)
                                .setCallback(CommissionActivity.this)
                                .share());
        RxView.clicks(Objects.requireNonNull(shareDialog.findViewById(R.id.iv_share_qzone)))
                .subscribe(o ->
                        new ShareAction(activity)
                                .setPlatform(SHARE_MEDIA.QZONE)
                                .withMedia(shareMedia)
                                .setCallback(CommissionActivity.this)
                                .share());
        RxView.clicks(Objects.requireNonNull(shareDialog.findViewById(R.id.iv_share_wx_collection)))
                .subscribe(o ->
                        new ShareAction(activity)
                                .setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE)
                                .withMedia(shareMedia)
                                .setCallback(CommissionActivity.this)
                                .share());
        RxView.clicks(Objects.requireNonNull(shareDialog.findViewById(R.id.iv_share_sina)))
                .subscribe(o ->
                        new ShareAction(activity)
                                .setPlatform(SHARE_MEDIA.SINA)
                                .withMedia(shareMedia)
                                .setCallback(CommissionActivity.this)
                                .share());
        RxView.clicks(Objects.requireNonNull(shareDialog.findViewById(R.id.iv_share_copy)))
                .subscribe(o -> {
                    ToastUtil.showShortToast("分享链接复制成功");
                    NetUtils.copyToClipboard(activity, "");
                });
        shareDialog.setCancelable(true);
        shareDialog.show();
    }

    /**
     * Only triggers the check call; the response is handled in CommissionCallback, which receives
     * this activity.
     */
    private void requestWithdraw(){
        //提现请求
        HttpManager.getInstance().checkMoneyFetch(
                new CommissionCallback(this)
        );
    }

    @Override
    protected void initView() {
        baseTitleToolbar.setNavigationOnClickListener(this);
        RxView.clicks(baseTitleToolbar.getMenuText()).subscribe(object -> RewardDetailActivity.start(activity,3));
        //提现
        RxView.clicks(withdraw).subscribe(o -> requestWithdraw());
        //分享
        RxView.clicks(share).subscribe(o-> showShareDialog());
        // Title, launcher-icon thumbnail and description are set once here and reused by every
        // share.
        shareMedia = new UMWeb("");
        shareMedia.setTitle("孤单没人陪？来西厢遇快速脱单吧！ ");
        shareMedia.setThumb(new UMImage(activity,R.mipmap.ic_launcher));
        shareMedia.setDescription("一键邀约，玩游戏、旅游、运动、看电影，一起做想做的事，真实、安全、高颜值附近聊天交友软件");
        // The result arrives through showShareInfo.
        presenter.loadShareInfo();
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Success, error and cancel each close the share dialog.
        shareDialog.dismiss();
        if(share_media == SHARE_MEDIA.WEIXIN_CIRCLE) return;
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        shareDialog.dismiss();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        shareDialog.dismiss();
    }

    /**
     * Launches this screen from any Context, using an explicit class intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CommissionActivity.class);
        context.startActivity(intent);
    }
    Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void showShareInfo(final ShareInfoBean infoBean) {

        // The rate is multiplied by 100 and cast to int, which drops any fraction: 0.2 gives "20%"
        // and 0.125 gives "12%". The double %% prints a literal percent sign.
        rechargeReward.setText(String.format("会员购买奖励：每一个邀请用户进行会员充值，可获得%s%%分成。",
                String.valueOf((int)(100 * infoBean.getReward().getRateVip()))));
        diamondReward.setText(String.format("钻石充值奖励：每一个被邀请用户进行钻石充值，可获得%s%%分成。",
                String.valueOf((int)(100 * infoBean.getReward().getRateDiamond()))));


        // Brokerage and today's earnings are shown as the strings the server sent, with no
        // formatting.
        commissionWithdraw.setText(infoBean.getMoneyBrokerage());
        todayWithdraw.setText(String.format("今日收益 %s", infoBean.getTotalBrokerage()));
        // TextUtils.isEmpty covers both null and "", so a missing invite count or brokerage is
        // shown as "0".
        totalNumber.setText(TextUtils.isEmpty(infoBean.getInviteInfo().getNum()) ?
                "0" : infoBean.getInviteInfo().getNum());
        rechargeNumber.setText(!TextUtils.isEmpty(infoBean.getInviteInfo().getBrokerage()) ?
                infoBean.getInviteInfo().getBrokerage() : "0");

    }

    /**
     * The ShareView interface requires this method, but this screen does nothing when it is
     * called.
     */
    @Override
    public void showShareSuccess() {
    }
}
