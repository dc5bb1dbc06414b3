/*
 * Passes a list of MoodBean items from a LiveWallPresenter3 request to that presenter's showMoods
 * unchanged; ApiErrorSubscriber handles errors using the view given at construction.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.mood.MoodBean;

import java.util.List;

class MoodListSubscriber extends ApiErrorSubscriber<List<MoodBean>> {
    final LiveWallPresenter3 presenter;

    MoodListSubscriber(LiveWallPresenter3 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<MoodBean> userBeans) {
        presenter.view.showMoods(userBeans);
    }
}
