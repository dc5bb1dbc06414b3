/*
 * Receives the like, follow, gift, comment and avatar actions of the full-screen video pager and
 * routes each one to LiveWallPresenter2 or to a screen. Every action uses the item at
 * activity.currentPosition in moodList. TrendVideoScrollListener sets that index, so each action
 * targets the page that last settled.
 */
package com.calrora.xixiangyu.ui.trend.activity;

import android.view.Gravity;

import com.calrora.xixiangyu.util.ToastUtil;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.mood.adapter.MoodVideoAdapter;
import com.calrora.xixiangyu.presenter.LiveWallPresenter2;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;

class TrendVideoActionListener implements MoodVideoAdapter.MoodActionListener {

    final TrendVideoPlayerActivity activity;

    TrendVideoActionListener(TrendVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeClick(boolean selected) {
        // The flag is stored on the activity; likeMood receives only the mood id.
        activity.isLiked = selected;
        ((LiveWallPresenter2) activity.presenter).likeMood(activity.moodList.get(activity.currentPosition).getId());
    }

    @Override
    public void onFollowClick(boolean selected) {

        // A true flag leads to unfollowUser and a false flag to followUser, for the author of the
        // current mood.
        if (selected) {
            ((LiveWallPresenter2) activity.presenter).unfollowUser(activity.moodList.get(activity.currentPosition).getUserId());
        } else {
            ((LiveWallPresenter2) activity.presenter).followUser(activity.moodList.get(activity.currentPosition).getUserId());
        }

    }

    @Override
    public void onGiftClick() {

        // Sending a gift to one's own mood is refused with a toast before any popup opens.
        if (UserStatusChecks.isCurrentUserId(activity.moodList.get(activity.currentPosition).getUserId())) {

            ToastUtil.showShortToast("自己不能给自己送礼");
            return;
        }


        // Nothing happens if the gift popup was never created or is already showing, so repeated
        // taps do not open it twice.
        if (activity.giftView != null && !activity.giftView.isShowing()) {
            //弹出礼物窗口
            activity.giftView.showAt(activity.verticalView.getRootView(), Gravity.BOTTOM);

        }
    }

    @Override
    public void onCommentClick() {

        // The popup is opened and comments are loaded only while commentPopupWindow is null; once
        // it exists, further taps do nothing here.
        if (activity.commentPopupWindow == null) {
            activity.showCommentPopup();

            ((LiveWallPresenter2) activity.presenter).loadComments(activity.moodList.get(activity.currentPosition).getId());
        }
    }

    @Override
    public void onAvatarClick() {

        UserDetailActivity.start(activity.activity, activity.moodList.get(activity.currentPosition).getUserId());
    }
}
