/*
 * Binds mood posts into video rows, each with a JiaoziVideoPlayer set up from the post's video
 * path and cover. Each row also gets the author name, title, avatar, and follow, like, comment and
 * gift buttons. Only the row whose adapter position equals the position given at construction
 * starts playing when bound. Taps are reported to a MoodActionListener with no row or item
 * argument, so the host has to track which post is current. The follow and like callbacks receive
 * the post's state as read at tap time.
 */
package com.calrora.xixiangyu.mood.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jakewharton.rxbinding2.view.RxView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;
import com.calrora.xixiangyu.utils.GlideUtils;
import com.calrora.xixiangyu.widget.JiaoziVideoPlayer;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

import java.util.List;

public class MoodVideoAdapter extends BaseQuickAdapter<MoodBean, BaseViewHolder> {

    /**
     * Fixed at construction with no setter, so changing which row autoplays means building a new
     * adapter.
     */
    private int playPosition;

    public interface MoodActionListener {
        void onCommentClick();

        void onLikeClick(boolean isLike);

        void onAvatarClick();

        void onFollowClick(boolean isFollow);

        void onGiftClick();
    }

    MoodActionListener listener;

    public MoodVideoAdapter(@Nullable List<MoodBean> data, int playPosition) {
        super(R.layout.video_player_content, data);
        this.playPosition = playPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoodBean item) {
        bindVideo(helper, item);
        TextView username = helper.getView(R.id.user_name);
        TextView describe = helper.getView(R.id.describe);
        TextView lowDescribe = helper.getView(R.id.content);
        HeadImageView headImageView = helper.getView(R.id.head_image);
        View follow = helper.getView(R.id.follow);
        ImageView followFlag = helper.getView(R.id.follow_flag);
        View like = helper.getView(R.id.like_btn);
        ImageView likeFlag = helper.getView(R.id.like_flag);
        View comment = helper.getView(R.id.comment);
        View gift = helper.getView(R.id.iv_gift);
        helper.getView(R.id.right_tools_view);
        helper.getView(R.id.bottom_bar);
        username.setText(item.getNickname());
        describe.setText(item.getTitle());
        lowDescribe.setText(item.getTitle());

        GlideUtils.loadMoodImageWithKey(item.getAvatar(), "!100X100", headImageView);
        // A status of "1" picks like_img, and any other value, null included, picks unlike_img,
        // because TextUtils.equals accepts null.
        likeFlag.setImageResource(TextUtils.equals(item.getLikeStatus(), "1") ? R.drawable.like_img : R.drawable.unlike_img);
        follow.setVisibility(item.isFollowed() ? View.GONE : View.VISIBLE);

        // The follow button is visible only when the post was not followed at bind time, and the
        // callback gets the follow state read at tap time.
        RxView.clicks(follow).subscribe(o -> {
            if (listener != null) {
                listener.onFollowClick(item.isFollowed());
            }
        });
        RxView.clicks(like).subscribe(o -> {
            if (listener != null) {
                // Passes the state before the tap, not the new one: true when likeStatus is "1".
                listener.onLikeClick("1".equals(item.getLikeStatus()));
            }
        });
        RxView.clicks(comment).subscribe(o -> {
            if (listener != null) {
                listener.onCommentClick();
            }
        });
        RxView.clicks(gift).subscribe(o -> {
            if (listener != null) {
                listener.onGiftClick();
            }
        });
        RxView.clicks(headImageView).subscribe(o -> {
            if (listener != null) {
                listener.onAvatarClick();
            }
        });
    }

    private void bindVideo(BaseViewHolder helper, MoodBean item) {
        JiaoziVideoPlayer videoPlayer = helper.getView(R.id.mp_video);
        videoPlayer.setAllControlsVisiblity(View.GONE, View.GONE, View.GONE,
                View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        // Every bind re-runs setUp with this post's path, so a recycled player points at the new
        // video before the cover loads into its thumbnail.
        videoPlayer.setUp(item.getVideoPath(), null, 0);
        Glide.with(mContext).load(item.getCover()).into(videoPlayer.thumbImageView);
        // For an adapter built with playPosition 2, only the third row starts the video, and only
        // when that row is bound.
        if (helper.getAdapterPosition() == playPosition) {
            videoPlayer.startVideo();
        }
    }

    public void setListener(MoodActionListener listener) {
        this.listener = listener;
    }
}
