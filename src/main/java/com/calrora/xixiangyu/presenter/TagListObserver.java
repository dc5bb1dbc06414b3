/*
 * Created with a FriendPresenter4 and a view. The view goes to ApiErrorSubscriber's constructor,
 * while results reach presenter.view, cast to FeedbackContract.FeedbackView. Nothing is stored,
 * and completion keeps the base behaviour.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.FeedbackContract;

import java.util.List;

/**
 * Forwards the list of strings unchanged to showReportReasons on the feedback view.
 */
class TagListObserver extends ApiErrorSubscriber<List<String>> {
    TagListObserver(FriendPresenter4 friendPresenter4, View2 view) {
        super(view);
        this.presenter = friendPresenter4;
    }

    final FriendPresenter4 presenter;

    @Override
    public void onNext(List<String> strings) {
        ((FeedbackContract.FeedbackView) presenter.view).showReportReasons(strings);
    }
}
