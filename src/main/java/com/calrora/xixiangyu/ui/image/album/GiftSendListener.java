/*
 * Handles a gift chosen in the gift popup for one album photo: it asks the activity's presenter to
 * store that gift id on the photo, then dismisses the popup, so each popup saves at most through
 * one chosen gift per tap.
 */
package com.calrora.xixiangyu.ui.image.album;

import com.calrora.library.gift.GiftPopupWindow2;
import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.model.bean.photo.AlbumBean;

class GiftSendListener implements GiftPopupWindow2.GiftMessageListener {

    final AlbumActivity activity;
    final AlbumBean bean;
    final GiftPopupWindow2 dialog;

    GiftSendListener(AlbumActivity activity, AlbumBean bean, GiftPopupWindow2 dialog) {
        this.activity = activity;
        this.bean = bean;
        this.dialog = dialog;
    }

    @Override
    public void sendGiftMessage(GiftBean giftBean) {
        activity.presenter.setPhotoGift(bean.getPhotoId(), giftBean.getGiftId());
        dialog.dismiss();
    }
}
