/*
 * Forwards a gift picked in the gift popup to LiveWallPresenter2.giveGift, together with the id of
 * the mood at activity.currentPosition, so the gift goes to the video showing when it was sent.
 */
package com.calrora.xixiangyu.ui.trend.activity;

import com.calrora.library.gift.GiftPopupWindow2;
import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.presenter.LiveWallPresenter2;

class TrendVideoGiftListener implements GiftPopupWindow2.GiftMessageListener {

    final TrendVideoPlayerActivity activity;

    TrendVideoGiftListener(TrendVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void sendGiftMessage(GiftBean gift) {

        ((LiveWallPresenter2) activity.presenter).giveGift(activity.moodList.get(activity.currentPosition).getId(), gift);
    }

}
