/*
 * Relays the String reply of a RecentContactPresenter request to its view's showStaffBindId,
 * casting the presenter's view to the recent-contact view type when the value arrives. Errors and
 * completion are left to the ApiErrorSubscriber base class.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.RecentContactContract;

/**
 * Passes the returned String to the view as it is, without parsing.
 */
class ChatListObserver extends ApiErrorSubscriber<String> {

    final RecentContactPresenter presenter;

    ChatListObserver(RecentContactPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(String s) {
        ((RecentContactContract.RecentContactView) presenter.view).showStaffBindId(s);
    }
}
