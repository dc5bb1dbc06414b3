/*
 * Confirms a switch change for ImPresenter. The emitted string is ignored, and each onNext tells
 * the UserBaseInfoView to show the captured switch index in the captured selected state, so the
 * view changes only after a reply arrives.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.UserBaseInfoContract;

class SelectionObserver extends ApiErrorSubscriber<String> {
    final ImPresenter presenter;
    final int index;
    final boolean selected;

    SelectionObserver(ImPresenter presenter, View2 view, int index, boolean selected) {
        super(view);
        this.presenter = presenter;
        this.index = index;
        this.selected = selected;
    }

    @Override
    public void onNext(String s) {
        ((UserBaseInfoContract.UserBaseInfoView) presenter.view).showSwitch(index, selected);
    }
}
