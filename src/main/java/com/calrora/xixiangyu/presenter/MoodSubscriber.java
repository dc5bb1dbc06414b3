/*
 * Passes the unwrapped MoodBean to the MoodCommentView's showMood. The view is read from the
 * LiveWallPresenter when the data arrives, and the constructor's view argument goes to the base
 * class.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;
import com.calrora.xixiangyu.contract.MoodCommentContract;

class MoodSubscriber extends ApiErrorSubscriber<MoodBean> {

    final LiveWallPresenter presenter;

    MoodSubscriber(LiveWallPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(MoodBean data) {
        ((MoodCommentContract.MoodCommentView) presenter.view).showMood(data);
    }
}
