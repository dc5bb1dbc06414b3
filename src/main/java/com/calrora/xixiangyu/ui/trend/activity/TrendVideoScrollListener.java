/*
 * Drives playback in the paged video list once a scroll settles. It finds the snapped page; if the
 * page changed, it shows or hides the more button, stops all videos and starts the new page's
 * player. It then stores the position in activity.currentPosition, which the action and gift
 * listeners read, and asks for more moods on the last page.
 */
package com.calrora.xixiangyu.ui.trend.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseViewHolder;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.presenter.LiveWallPresenter2;
import com.calrora.xixiangyu.widget.JiaoziVideoPlayer;

class TrendVideoScrollListener extends RecyclerView.OnScrollListener {

    final TrendVideoPlayerActivity activity;

    TrendVideoScrollListener(TrendVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        // Only the idle state is handled, so pages passed during a fling never start playing.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

            View view = activity.snapHelper.findSnapView(activity.layoutManager);
            int position = recyclerView.getChildAdapterPosition(view);

            if (activity.currentPosition != position) {
                //滑动到了新的一页

                try {
                    // The more button is visible only on the user's own moods. The try is needed
                    // because the Rx consumer's accept declares a checked Exception.
                    RxView.visibility(activity.more).accept(UserStatusChecks.isCurrentUserId(activity.moodList.get(position).getUserId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Every player is released first, so the old video stops before the new one
                // starts.
                Jzvd.releaseAllVideos();

                RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);

                if (viewHolder != null && viewHolder instanceof BaseViewHolder) {
                    // The player is found in the new row by the id mp_video.
                    JiaoziVideoPlayer jjvd = ((BaseViewHolder) viewHolder).getView(R.id.mp_video);
                    jjvd.startVideo();
                }

            }

            // The position is stored even when it has not changed, so the next comparison is
            // against the last settled page.
            activity.currentPosition = position;

            // This runs on every idle settle on the last page, including repeated settles there.
            // For example, with 10 moods, index 9 triggers the load. "2" and null are passed as
            // fixed arguments.
            if (position == activity.moodList.size() - 1) {
                //加载更多数据
                ((LiveWallPresenter2) activity.presenter).loadMoreMoods(String.valueOf(2), null, activity.userId);
            }

        }
    }

}
