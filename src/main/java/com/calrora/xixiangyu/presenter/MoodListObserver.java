/*
 * Routes a mood list by the presenter's page field: page 1 goes to showMoods, and any other value,
 * such as 2, goes to showMoreMoods.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;
import com.calrora.xixiangyu.contract.GiftContract;

import java.util.List;

class MoodListObserver extends ApiErrorSubscriber<List<MoodBean>> {
    MoodListObserver(LiveWallPresenter2 liveWallPresenter2, View2 view) {
        super(view);
        this.presenter = liveWallPresenter2;
    }

    final LiveWallPresenter2 presenter;

    @Override
    public void onNext(List<MoodBean> list) {
        // page is read when the result is delivered, not when the request was made, so it must
        // still hold the requested page at that point.
        if (presenter.page == 1) {
            ((GiftContract.GiftView) presenter.view).showMoods(list);
        } else {
            ((GiftContract.GiftView) presenter.view).showMoreMoods(list);
        }
    }
}
