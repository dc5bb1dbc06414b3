/*
 * Invitation sharing page: it asks the presenter for share info, shows the reward rates, and
 * builds a web share object that a bottom-sheet picker sends to a chosen social platform through
 * the share SDK. Control runs from initView to presenter.loadShareInfo to showShareInfo, which
 * sets shareUrl and shareMedia; until then the share button does nothing. Platform outcomes come
 * back to this activity as the UMShareListener, and onResult reports task completion only when the
 * activity was opened with the task flag; showShareSuccess then closes the page.
 */
package com.calrora.xixiangyu.ui.system.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.NetUtils;
import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.model.bean.system.ShareInfoBean;
import com.calrora.xixiangyu.presenter.ShareInfoPresenter;
import com.calrora.xixiangyu.contract.ShareContract;
import com.calrora.xixiangyu.ui.account.activity.RewardDetailActivity;
import com.calrora.xixiangyu.utils.StatusBarUtils2;
import com.calrora.xixiangyu.widget.BaseTitleToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Objects;

public class ShareActivity extends BaseActivity<ShareInfoPresenter> implements ShareContract.ShareView, UMShareListener {
    @BindView(R.id.toolbar_share)
    BaseTitleToolbar mToolbar;
    @BindView(R.id.invite_friend_vip)
    TextView inviteFriendVip;
    @BindView(R.id.invite_friend_d)
    TextView inviteFriendD;
    @BindView(R.id.reward_vip)
    TextView rewardVip;
    @BindView(R.id.reward_d)
    TextView rewardD;
    @BindView(R.id.tv_share)
    TextView mShare;
    /*BottomSheetDialog*/
    private BottomSheetDialog bottomSheetDialog;
    /*分享链接*/
    private String shareUrl;
    /*分享对象*/
    private com.umeng.socialize.media.UMWeb shareMedia;

    /**
     * Show share dialog.
     */
    private void showShareDialog() {
        // shareMedia is set only in showShareInfo, so taps made before the share info arrives are
        // ignored.
        if (shareMedia == null) {
            return;
        }
        // The sheet is inflated once and reused on later taps.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(activity);
            bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_share);
        }
        //微信好友
        RxView.clicks(Objects.requireNonNull(bottomSheetDialog.findViewById(R.id.iv_share_wx)))
                .subscribe(aVoid -> {
                    // Each platform item builds a fresh ShareAction with the same web media and
                    // this activity as callback, then closes the sheet; the outcome arrives in
                    // onResult, onError or onCancel.
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(shareMedia)
                            .setCallback(this)
                            .share();
                    bottomSheetDialog.dismiss();
                });
        //QQ
        RxView.clicks(Objects.requireNonNull(bottomSheetDialog.findViewById(R.id.iv_share_qq)))
                .subscribe(aVoid -> {
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                            .withMedia(shareMedia)
                            .setCallback(this)
                            .share();
                    bottomSheetDialog.dismiss();
                });
        //微信朋友圈
        RxView.clicks(Objects.requireNonNull(bottomSheetDialog.findViewById(R.id.iv_share_wx_comments)))
                .subscribe(aVoid -> {
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(shareMedia)
                            .setCallback(this)
                            .share();
                    bottomSheetDialog.dismiss();
                });
        //QQ空间
        RxView.clicks(Objects.requireNonNull(bottomSheetDialog.findViewById(R.id.iv_share_qzone)))
                .subscribe(aVoid -> {
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE)
                            .withMedia(shareMedia)
                            .setCallback(this)
                            .share();
                    bottomSheetDialog.dismiss();
                });
        //微信收藏
        RxView.clicks(Objects.requireNonNull(bottomSheetDialog.findViewById(R.id.iv_share_wx_collection)))
                .subscribe(aVoid -> {
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE)
                            .withMedia(shareMedia)
                            .setCallback(this)
                            .share();
                    bottomSheetDialog.dismiss();
                });
        //新浪微博
        RxView.clicks(Objects.requireNonNull(bottomSheetDialog.findViewById(R.id.iv_share_sina)))
                .subscribe(aVoid -> {
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA)
                            .withMedia(shareMedia)
                            .setCallback(this)
                            .share();
                    bottomSheetDialog.dismiss();
                });

        //复制链接
        RxView.clicks(Objects.requireNonNull(bottomSheetDialog.findViewById(R.id.iv_share_copy)))
                .subscribe(aVoid -> {
                    // The copy-link item does not use the share SDK: it shows a toast, copies
                    // shareUrl and closes the sheet.
                    showToast("分享链接复制成功");
                    NetUtils.copyToClipboard(activity, shareUrl);
                    bottomSheetDialog.dismiss();
                });

        // Cancelable lets the back key dismiss the sheet without sharing.
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.show();
    }

    /**
     * No "task" extra is set, so a successful share never triggers completeShareTask.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ShareActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showShareSuccess() {
        // This is a presenter callback; closing the page is this view's whole response.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        // Transparent, light status bar with the toolbar padded below it.
        StatusBarUtils2.setTransparent(this);
        StatusBarUtils2.setLightStatusBar(this, true);
        StatusBarUtils2.setToolbarPadding(this, mToolbar);
        mToolbar.setNavigationOnClickListener(this);
        // The toolbar menu text opens RewardDetailActivity with argument 3.
        RxView.clicks(mToolbar.getMenuText()).subscribe(aVoid -> RewardDetailActivity.start(this, 3));
        RxView.clicks(mShare).subscribe(aVoid -> showShareDialog());
        // Starts the load whose result arrives in showShareInfo.
        presenter.loadShareInfo();
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs these activity results to deliver its callbacks for some platforms.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        // Every share outcome closes the sheet.
        bottomSheetDialog.dismiss();
        // The flag defaults to false, so pages opened with start() never report the task;
        // startForTask(context, true) does.
        if (getIntent().getBooleanExtra("task", false)) {
            presenter.completeShareTask();
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        bottomSheetDialog.dismiss();
        // The SDK error's message is shown as a toast and the task is not reported.
        ToastUtil.showShortToast(throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Cancelling closes the sheet and reports nothing.
        bottomSheetDialog.dismiss();
    }

    /**
     * Same as start, but the flag decides whether a successful share is reported through
     * completeShareTask.
     */
    public static void startForTask(Context context, boolean task) {
        Intent intent = new Intent();
        intent.putExtra("task", task);
        intent.setClass(context, ShareActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showShareInfo(ShareInfoBean bean) {
        // shareUrl is what the copy-link item puts on the clipboard.
        shareUrl = bean.getUrlShare();
        // The rate is multiplied by 100 and truncated to int: 0.155 becomes 15.5, then 15, shown
        // as 15%. The percent sign is appended after format so it needs no %% escape.
        inviteFriendVip.setText(String.format("分成比例%s", String.valueOf((int) (bean.getReward().getRateVip() * 100.0F))) + "%");
        rewardVip.setText(String.format("会员购买奖励：每一个邀请用户进行会员充值，可获得永久%s", String.valueOf((int) (bean.getReward().getRateVip() * 100.0F))) + "%分成。");
        // The diamond rate gets the same truncation, e.g. 0.25 shows as 25%.
        inviteFriendD.setText(String.format("分成比例%s", String.valueOf((int) (bean.getReward().getRateDiamond() * 100.0F))) + "%");
        rewardD.setText(String.format("钻石充值奖：每一个被邀请用户进行钻石充值，可获得永久%s", String.valueOf((int) (bean.getReward().getRateDiamond() * 100.0F))) + "%分成。");
        // Built last; once it is set, showShareDialog stops returning early. Each call replaces
        // the previous share object.
        shareMedia = new com.umeng.socialize.media.UMWeb(shareUrl);
        shareMedia.setTitle("孤单没人陪？来西厢遇快速脱单吧！ ");
        // The thumbnail is the app launcher icon.
        shareMedia.setThumb(new UMImage(activity, R.mipmap.ic_launcher));
        shareMedia.setDescription("一键邀约，玩游戏、旅游、运动、看电影，一起做想做的事，真实、安全、高颜值附近聊天交友软件");
    }
}
