/*
 * Plays one user's verification video in a TextureView through MediaPlayer and offers like,
 * follow, chat and gift actions on it. initView asks the presenter for the video; showMood stores
 * the mood and calls play, and so does the surface callback, so playback starts when the later of
 * the two arrives. The paused and prepared flags tie the player to the lifecycle: a player that
 * finishes preparing while paused waits, and onResume starts only a prepared player. The action
 * buttons ignore taps until mood is set, and the presenter's replies update the mood and icons in
 * place.
 */
package com.calrora.xixiangyu.ui.mood.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding2.view.RxView;

import butterknife.BindView;

import com.calrora.library.gift.GiftManager;
import com.calrora.library.gift.GiftPopupWindow2;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.common.base.BaseActivity;
import com.calrora.xixiangyu.contract.MoodDetailContract;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;
import com.calrora.xixiangyu.presenter.WalletPresenter;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.utils.GlideUtils;
import com.seltetix.nim.session.SessionCustomProvider;

/**
 * A user's verification video, looping: like it, follow the user, chat, or send a gift. The
 * presenter's calls map as follows: loadCheckVideo loads the video, likeMood likes it,
 * followUser and unfollowUser follow and unfollow, loadBalance reads the balance and
 * sendGift gives the gift.
 */
public class WatchVideoActivity extends BaseActivity<WalletPresenter> implements MoodDetailContract.MoodDetailView {

    @BindView(R.id.surface)
    TextureView surface;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.follow)
    ImageView follow;
    @BindView(R.id.like)
    ImageView like;
    @BindView(R.id.like_num)
    TextView likeNum;
    @BindView(R.id.chat)
    ImageView chat;
    @BindView(R.id.fab)
    FloatingActionButton mFab;
    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * From the launch extra; used to load the video, open the profile and follow or unfollow.
     */
    private String userId;
    private MoodBean mood;
    /**
     * Non-null from play until release; play refuses to create a second one.
     */
    private MediaPlayer player;
    private Surface videoSurface;
    private GiftPopupWindow2 giftPopup;
    private boolean paused;
    /**
     * True only between onPrepared and release or an error; MediaPlayer.start on an unprepared
     * player is an invalid state call.
     */
    private boolean prepared;

    public static void start(Context context, String userId) {
        context.startActivity(new Intent(context, WatchVideoActivity.class).putExtra("userId", userId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_video;
    }

    @Override
    protected void initInject() {
        createActivityComponent().inject(this);
    }

    @Override
    protected void initView() {
        userId = getIntent().getStringExtra("userId");
        mToolbar.setNavigationOnClickListener(v -> finish());
        surface.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
                // Wraps the texture for MediaPlayer; released again in onSurfaceTextureDestroyed.
                videoSurface = new Surface(texture);
                play();
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
                // The player is released before the surface it draws on; returning true lets
                // TextureView release the texture.
                release();
                if (videoSurface != null) videoSurface.release();
                videoSurface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
            }
        });

        // Only the avatar works before the mood loads; the other buttons are filtered on mood.
        RxView.clicks(avatar).subscribe(o -> UserDetailActivity.start(activity, userId));
        RxView.clicks(like).filter(o -> mood != null).subscribe(o -> presenter.likeMood(mood.getId()));
        RxView.clicks(follow).filter(o -> mood != null).subscribe(o -> {
            // Reads isFollowed at tap time; showFollowed and hideLoading keep it current.
            if (mood.isFollowed()) {
                presenter.unfollowUser(userId);
            } else {
                presenter.followUser(userId);
            }
        });
        RxView.clicks(chat).filter(o -> mood != null)
                .subscribe(o -> SessionCustomProvider.startChat(activity, mood.getImId()));
        // The gift flow starts by asking for the balance; showBalance then opens the picker.
        RxView.clicks(mFab).filter(o -> mood != null).subscribe(o -> presenter.loadBalance());

        // Stays visible until the player is prepared or fails.
        mProgressBar.setVisibility(View.VISIBLE);
        presenter.loadCheckVideo(userId);
    }

    /**
     * Starts the video once both the mood and the surface are there.
     */
    private void play() {
        // The guards make repeated calls harmless: it runs only once both the mood and the surface
        // exist and no player is active, and it does nothing when the mood has no video path.
        if (mood == null || videoSurface == null || player != null || TextUtils.isEmpty(mood.getVideoPath())) {
            return;
        }
        String path = mood.getVideoPath();
        try {
            player = new MediaPlayer();
            // Paths starting with "http", which also covers "https", go through the app's video
            // cache proxy URL; anything else plays directly.
            player.setDataSource(path.startsWith("http") ? App.getVideoCache(activity).getProxyUrl(path) : path);
            player.setSurface(videoSurface);
            player.setLooping(true);
            player.setOnPreparedListener(mp -> {
                prepared = true;
                mProgressBar.setVisibility(View.GONE);
                // Prepared while paused: start waits for onResume, which checks prepared.
                if (!paused) mp.start();
            });
            player.setOnErrorListener((mp, what, extra) -> {
                prepared = false;
                mProgressBar.setVisibility(View.GONE);
                showToast("视频播放失败");
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // a completion listener.
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            // Failures from creating or configuring the player, such as setDataSource throwing,
            // end here.
            mProgressBar.setVisibility(View.GONE);
            showToast("视频播放失败");
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Reset so onResume never starts a released player.
        prepared = false;
    }

    @Override
    protected void onPause() {
        paused = true;
        // Only pauses a player that is actually playing.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (player != null && prepared) {
            player.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Also releases here for the case where the surface has not been destroyed before the
        // activity.
        release();
        super.onDestroy();
    }

    @Override
    public void showMood(MoodBean moodBean) {
        mood = moodBean;
        GlideUtils.loadHeadImage(mood.getAvatar(), avatar);
        likeNum.setText(mood.getLikeNum());
        // A like status of "1" means liked; anything else shows the unliked icon.
        like.setImageResource("1".equals(mood.getLikeStatus()) ? R.drawable.like_img : R.drawable.unlike_img);
        follow.setImageResource(mood.isFollowed() ? R.drawable.follow_icon_select : R.drawable.follow_icon_unselect);
        // Nobody follows, likes, chats with or gives to themselves.
        int others = UserStatusChecks.isCurrentUserId(mood.getUserId()) ? View.GONE : View.VISIBLE;
        follow.setVisibility(others);
        chat.setVisibility(others);
        mFab.setVisibility(others);
        // Starts playback now if the surface is already available.
        play();
    }

    /**
     * The user is followed now.
     */
    @Override
    public void showFollowed() {
        // Updates the mood too, so the next follow tap takes the unfollow branch.
        mood.follow();
        follow.setImageResource(R.drawable.follow_icon_select);
    }

    /**
     * The user is no longer followed.
     */
    @Override
    public void hideLoading() {
        mood.unFollow();
        follow.setImageResource(R.drawable.follow_icon_unselect);
    }

    /**
     * The gift went out.
     */
    @Override
    public void showGiftSent(String giftId) {
        if (giftPopup != null) {
            giftPopup.dismiss();
        }
        showToast("送礼成功");
        GiftManager.getInstance().showGift(activity, giftId, null);
    }

    /**
     * The balance arrived: the gift picker opens with it.
     */
    @Override
    public void showBalance(String money) {
        if (giftPopup == null) {
            giftPopup = new GiftPopupWindow2(activity);
            // Made once and reused; the lambda reads the mood field when the gift is sent.
            giftPopup.setMessageListener(gift -> presenter.sendGift(mood.getId(), gift.getGiftId()));
        }
        giftPopup.setMoney(money);
        giftPopup.showAt(getWindow().getDecorView(), Gravity.BOTTOM);
    }

    /**
     * The like was toggled.
     */
    @Override
    public void showDeleteSuccess() {
        // Flips the like status and moves the count by one: "5" when liking becomes "6", "0" when
        // unliking stays "0" through max, and an unparsable count counts as 0, so liking then
        // gives "1".
        boolean liked = !"1".equals(mood.getLikeStatus());
        mood.setLikeStatus(liked ? "1" : "0");
        int count = 0;
        try {
            count = Integer.parseInt(mood.getLikeNum());
        } catch (NumberFormatException ignored) {
        }
        mood.setLikeNum(String.valueOf(Math.max(0, count + (liked ? 1 : -1))));
        likeNum.setText(mood.getLikeNum());
        like.setImageResource(liked ? R.drawable.like_img : R.drawable.unlike_img);
    }
}
