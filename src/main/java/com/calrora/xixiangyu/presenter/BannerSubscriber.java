/*
 * Receives the banner list from a LiveWallPresenter2 request and hands it unchanged to the gift
 * view; errors are left to the ApiErrorSubscriber base, which gets the view at construction.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.common.base.View2;
import com.calrora.xixiangyu.common.reactive.ApiErrorSubscriber;
import com.calrora.xixiangyu.model.bean.system.BannarBean;
import com.calrora.xixiangyu.contract.GiftContract;

import java.util.List;

class BannerSubscriber extends ApiErrorSubscriber<List<BannarBean>> {
    final LiveWallPresenter2 presenter;

    BannerSubscriber(LiveWallPresenter2 presenter, View2 view) {
        super(view);
        this.presenter = presenter;
    }

    /**
     * presenter.view must implement GiftView, or the cast throws.
     */
    @Override
    public void onNext(List<BannarBean> giftBeans) {
        ((GiftContract.GiftView) presenter.view).showBanners(giftBeans);
    }
}
