/*
 * Shows the sent gift on the GiftPresenter2 view once the giveGift request completes, ignoring the
 * string the server emits.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;

class GiftSendSubscriber2 extends ApiErrorSubscriber<String> {
    final GiftPresenter2 presenter;
    final GiftBean gift;

    GiftSendSubscriber2(GiftPresenter2 presenter, View2 view, GiftBean gift) {
        super(view);
        this.presenter = presenter;
        this.gift = gift;
    }

    @Override
    public void onNext(String userBeans) {

    }

    @Override
    public void onComplete() {
        // The gift kept from construction is shown, not anything from the reply, and onComplete
        // here does not call super.onComplete().
        presenter.view.showGift(gift);
    }
}
