/*
 * Finishes a like request for one item. The string reply is ignored, and once the stream
 * completes, the stored position is passed to owner.view.showMoodLiked.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class LiveWallLikeObserver extends ApiErrorSubscriber<String> {

    final LiveWallPresenter3 owner;
    /**
     * Position given by likeMoodAt, kept so that completion can tell the view which item was
     * liked.
     */
    final int position;

    LiveWallLikeObserver(LiveWallPresenter3 owner, View2 view, int position) {
        super(view);
        this.owner = owner;
        this.position = position;
    }

    @Override public void onNext(String unused) { }

    @Override
    public void onComplete() {
        super.onComplete();
        //通知UI刷新界面,即显示了点赞数量
        owner.view.showMoodLiked(position);
    }
}
