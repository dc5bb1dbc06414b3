/*
 * Handles row actions from MoodAdapter for TrendAllFragment, using rows from the fragment's moods
 * list by adapter position. Liking and gifting first store the position in clickedPosition, and
 * the fragment's showLikeSuccess and onActivityResult read it back to update that row.
 */
package com.calrora.xixiangyu.ui.home.fragment.trend;

import com.calrora.xixiangyu.model.bean.mood.MoodBean;
import com.calrora.xixiangyu.adapter.MoodAdapter;
import com.calrora.xixiangyu.presenter.LiveWallPresenter2;
import com.calrora.xixiangyu.ui.gift.activity.AddGiftActivity;

class TrendAllItemListener implements MoodAdapter.OnMoodActionListener {
    final TrendAllFragment fragment;

    TrendAllItemListener(TrendAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReport(int position) {
        // Opens the fragment's report bottom sheet for the mood at this position.
        fragment.showReportDialog((MoodBean) fragment.moods.get(position));
    }
    //点赞
    @Override
    public void onLike(int position) {
        // Recorded before the like request so that showLikeSuccess updates the same row.
        fragment.clickedPosition = position;
        ((LiveWallPresenter2) fragment.presenter).likeMood(fragment.moods.get(position).getId());
    }
    //送礼
    @Override
    public void onGift(int position) {
        // Stored so the result with request code 120 increments the gift count of this same row in
        // onActivityResult.
        fragment.clickedPosition = position;
        AddGiftActivity.startForResult(fragment, 1, fragment.moods.get(position).getId(), 120);
    }
}
