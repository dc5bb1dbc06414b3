/*
 * Passes each received mood list straight to the gift view's showMoods. Unlike MoodListObserver,
 * it never reads the presenter's page, so every result goes to showMoods.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;
import com.calrora.xixiangyu.contract.GiftContract;

import java.util.List;

class MoodDetailObserver extends ApiErrorSubscriber<List<MoodBean>> {
    MoodDetailObserver(LiveWallPresenter2 liveWallPresenter2, View2 view) {
        super(view);
        this.presenter = liveWallPresenter2;
    }

    final LiveWallPresenter2 presenter;

    @Override
    public void onNext(List<MoodBean> list) {
        ((GiftContract.GiftView) presenter.view).showMoods(list);
    }
}
