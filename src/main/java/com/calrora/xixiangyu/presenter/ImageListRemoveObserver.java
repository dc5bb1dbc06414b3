package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

import java.util.List;

class ImageListRemoveObserver extends ApiErrorSubscriber<List<String>> {

    final HomePresenter owner;

    ImageListRemoveObserver(HomePresenter owner, View2 view) {
        super(view);
        this.owner = owner;
    }

    /**
     * Each returned list is shown as the sports tags through view.showSportsTags.
     */
    @Override public void onNext(List<String> list) {
        owner.view.showSportsTags(list);
    }
}
