/*
 * Delivers each GiftBean list from a GiftListPresenter request to showGifts on the gift view. The
 * presenter is kept only to reach its view at delivery time. Error and completion handling come
 * from the ApiErrorSubscriber base.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.contract.GiftContract2;

import java.util.List;

class GiftListObserver extends ApiErrorSubscriber<List<GiftBean>> {

    final GiftListPresenter presenter;

    GiftListObserver(GiftListPresenter presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<GiftBean> giftBeans) {
        ((GiftContract2.GiftView) presenter.view).showGifts(giftBeans);
    }
}
