/*
 * Forwards a gift chosen in the gift popup to LiveWallPresenter2 with the id of the activity's
 * current mood, which must be set before a gift is sent.
 */
package com.calrora.xixiangyu.ui.mood.activity;

import com.calrora.library.gift.bean.GiftBean;
import com.calrora.library.gift.GiftPopupWindow2;
import com.calrora.xixiangyu.presenter.LiveWallPresenter2;

class VideoPreviewGiftListener implements GiftPopupWindow2.GiftMessageListener {
  final VideoPreviewActivity activity;

  VideoPreviewGiftListener(VideoPreviewActivity activity) {
    this.activity = activity;
  }

  @Override public void sendGiftMessage(GiftBean gift) {
    //礼物
    ((LiveWallPresenter2) activity.presenter).giveGift(activity.mood.getId(), gift);
  }
}
