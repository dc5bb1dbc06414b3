/*
 * Plays one video full screen. startWithUrl, and startForResult which only forwards to it, pass
 * url, cover and title extras, while startWithMood passes a MoodBean. initView prefers the mood,
 * closes with a toast when there is no address, then sets up and starts the player, and shows the
 * gift button only for someone else's mood. The gift popup is made on the first tap and reused;
 * showGift closes it, plays the gift and sets RESULT_OK. Playback follows the lifecycle through
 * Jzvd's pause, resume and release calls, and the other view callbacks are empty.
 */
package com.calrora.xixiangyu.ui.mood.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;

import cn.jzvd.Jzvd;

import com.calrora.library.gift.GiftManager;
import com.calrora.library.gift.GiftPopupWindow2;
import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.contract.GiftContract;
import com.calrora.xixiangyu.model.bean.mood.CommentaryBean;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;
import com.calrora.xixiangyu.model.bean.system.BannarBean;
import com.calrora.xixiangyu.presenter.LiveWallPresenter2;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.utils.StatusBarUtils2;
import com.calrora.xixiangyu.widget.JiaoziVideoPlayer;

import java.util.List;

/**
 * Plays one video full screen: a mood's video, with a gift button for other people's moods, or a
 * bare address or local file (verification video, a recording before it is published).
 */
public class VideoPreviewActivity extends BaseActivity<LiveWallPresenter2> implements GiftContract.GiftView {

    Toolbar mToolbar;
    JiaoziVideoPlayer videoPlayer;
    View giftView;
    /**
     * The mood shown, or null for a bare video; VideoPreviewGiftListener gives its gifts to it.
     */
    MoodBean mood;
    /**
     * Null until the gift button is first tapped, then reused.
     */
    private GiftPopupWindow2 giftPopup;

    /**
     * @param url   address or local path of the video
     * @param cover cover image, may be null
     * @param title title shown by the player, may be null
     */
    public static void startWithUrl(Activity activity, int requestCode, String url, String cover, String title) {
        // These extra keys are the ones initView reads when no mood is passed.
        activity.startActivityForResult(new Intent(activity, VideoPreviewActivity.class)
                .putExtra("url", url)
                .putExtra("cover", cover)
                .putExtra("title", title), requestCode);
    }

    /**
     * Previews a video just recorded; the same as startWithUrl.
     */
    public static void startForResult(Activity activity, int requestCode, String url, String cover, String title) {
        startWithUrl(activity, requestCode, url, cover, title);
    }

    public static void startWithMood(Context context, int requestCode, MoodBean mood) {
        Intent intent = new Intent(context, VideoPreviewActivity.class).putExtra("mood", mood);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // No result can come back without an activity, so it starts plainly; NEW_TASK is
            // needed to launch from a non-activity context.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        mToolbar = findViewById(R.id.toolbar);
        videoPlayer = findViewById(R.id.mp_video);
        giftView = findViewById(R.id.iv_video_preview_gift);
        StatusBarUtils2.setTranslucent(this);
        StatusBarUtils2.setToolbarPadding(activity, mToolbar);
        mToolbar.setNavigationOnClickListener(v -> finish());

        // A mood extra wins: its video path and cover are used, the url, cover and title extras
        // are ignored, and the title stays null.
        mood = (MoodBean) getIntent().getSerializableExtra("mood");
        String url;
        String cover;
        String title;
        if (mood != null) {
            url = mood.getVideoPath();
            cover = mood.getCover();
            title = null;
        } else {
            url = getIntent().getStringExtra("url");
            cover = getIntent().getStringExtra("cover");
            title = getIntent().getStringExtra("title");
        }
        // A null or empty address closes the screen before the player is touched; a mood without a
        // video path also ends here.
        if (TextUtils.isEmpty(url)) {
            showToast("视频地址无效");
            finish();
            return;
        }
        videoPlayer.setUp(url, title, 0);
        if (!TextUtils.isEmpty(cover)) {
            // The cover goes into the player's thumbnail only when one was given.
            Glide.with(activity).load(cover).into(videoPlayer.thumbImageView);
        }
        videoPlayer.startVideo();

        // Gifts go to other people's moods only.
        boolean canGive = mood != null && !UserStatusChecks.isCurrentUserId(mood.getUserId());
        giftView.setVisibility(canGive ? View.VISIBLE : View.GONE);
        // The click subscription exists even when the button is hidden, but a GONE view receives
        // no taps.
        RxView.clicks(giftView).subscribe(o -> {
            if (giftPopup == null) {
                giftPopup = new GiftPopupWindow2(activity);
                giftPopup.setMessageListener(new VideoPreviewGiftListener(this));
            }
            giftPopup.showAt(getWindow().getDecorView(), Gravity.BOTTOM);
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current Jzvd video with the screen; onResume resumes it.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        // Releases every Jzvd video before the activity is torn down.
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    /**
     * The gift went out: it plays on screen, and the caller reloads the mood on the result.
     */
    @Override
    public void showGift(GiftBean bean) {
        if (giftPopup != null) {
            giftPopup.dismiss();
        }
        showToast("送礼成功");
        // The caller sees RESULT_OK and reloads the mood.
        setResult(RESULT_OK);
        GiftManager.getInstance().showGift(activity, bean.getGiftId(), null);
    }

    @Override
    public void showComments(List<CommentaryBean> beans) {
    }

    @Override
    public void showCommentDeleted(int position) {
    }

    @Override
    public void showAddLiveWallChecked(int position) {
    }

    @Override
    public void showSendSuccess() {
    }

    @Override
    public void showLikeSuccess() {
    }

    @Override
    public void showDeleteSuccess() {
    }

    @Override
    public void showMoods(List<MoodBean> beans) {
    }

    @Override
    public void showMoreMoods(List<MoodBean> beans) {
    }

    @Override
    public void showBanners(List<BannarBean> beans) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {
    }
}
