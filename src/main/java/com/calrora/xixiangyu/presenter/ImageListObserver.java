/*
 * Subscriber that forwards string lists from a HomePresenter request to that presenter's view. The
 * same view is handed to the ApiErrorSubscriber base, and owner is kept so onNext can reach
 * owner.view.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

import java.util.List;

class ImageListObserver extends ApiErrorSubscriber<List<String>> {

    final HomePresenter owner;

    ImageListObserver(HomePresenter owner, View2 view) {
        super(view);
        this.owner = owner;
    }

    /**
     * Each returned game tag list is shown through view.showGameTags.
     */
    @Override public void onNext(List<String> list) {
        owner.view.showGameTags(list);
    }
}
