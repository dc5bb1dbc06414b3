/*
 * Receives the outcome of a gift-giving HTTP request made for AlbumVideoPreviewActivity and passes
 * the follow-up to the activity's handler. A parsed response goes to GiftDeductRunnable, and a
 * failure goes to NetworkFailureRunnable.
 */
package com.calrora.xixiangyu.ui.image.preview;

import com.calrora.library.util.HttpManager;
import com.calrora.library.util.Logger2;
import com.calrora.library.base.bean.GiftDeductBean;
import com.calrora.xixiangyu.model.bean.photo.AlbumBean;
import com.google.gson.Gson;

import java.io.IOException;

class ActivityGiftCallback implements HttpManager.HttpCallback {

    final AlbumVideoPreviewActivity activity;
    /**
     * The album item the gift was for; GiftDeductRunnable reads its gift id when it notifies
     * GiftManager.
     */
    final AlbumBean bean;

    ActivityGiftCallback(AlbumVideoPreviewActivity activity, AlbumBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onFailure(IOException e, String res) {

        // Failure handling is posted to activity.handler because it shows messages in the UI.
        activity.handler.post(new NetworkFailureRunnable(this, e, res));
    }

    @Override
    public void onResponse(String res) {
        Logger2.debug("礼物消息计费:" + res);
        // The body is parsed here, before posting, so only the finished bean crosses over to the
        // handler.
        final GiftDeductBean giftDeductBean = new Gson()
                .fromJson(res, GiftDeductBean.class);
        activity.handler.post(new GiftDeductRunnable(this, giftDeductBean));
    }
}
