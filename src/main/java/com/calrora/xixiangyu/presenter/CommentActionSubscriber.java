/*
 * Waits for a LiveWallPresenter2 request to complete, then tells the gift view which list position
 * to mark through showAddLiveWallChecked. Emitted strings are ignored.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.GiftContract;

class CommentActionSubscriber extends ApiErrorSubscriber<String> {
    final LiveWallPresenter2 presenter;
    final int position;

    CommentActionSubscriber(LiveWallPresenter2 presenter, final View2 view, int position) {
        super(view);
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onComplete() {
        // The base onComplete runs first, so the view update follows the base's own completion
        // handling.
        super.onComplete();
        ((GiftContract.GiftView) presenter.view).showAddLiveWallChecked(position);
    }

    @Override
    public void onNext(String s) {

    }
}
