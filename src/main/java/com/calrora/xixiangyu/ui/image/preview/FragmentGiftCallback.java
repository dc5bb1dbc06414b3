/*
 * Fragment counterpart of ActivityGiftCallback: it takes the result of
 * ImagePreviewFragment.requestGift and posts the follow-up to the fragment's main-looper handler,
 * as FragmentGiftDeductRunnable for a parsed response or FragmentNetworkFailureRunnable for a
 * failure.
 */
package com.calrora.xixiangyu.ui.image.preview;

import com.calrora.library.util.HttpManager;
import com.calrora.library.util.Logger2;
import com.calrora.library.base.bean.GiftDeductBean;
import com.calrora.xixiangyu.model.bean.photo.AlbumBean;
import com.google.gson.Gson;

import java.io.IOException;

class FragmentGiftCallback implements HttpManager.HttpCallback {

    final ImagePreviewFragment fragment;
    final AlbumBean bean;

    FragmentGiftCallback(ImagePreviewFragment fragment,
                         AlbumBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onFailure(IOException e, String res) {

        // Posting to mainHandler makes the toasts run on the main looper, whatever thread calls
        // onFailure.
        fragment.mainHandler
                .post(new FragmentNetworkFailureRunnable(this, e, res));
    }

    @Override
    public void onResponse(String res) {
        Logger2.debug("礼物消息计费:" + res);
        // The JSON body becomes a GiftDeductBean, and the runnable checks its code.
        final GiftDeductBean giftDeductBean = new Gson()
                .fromJson(res, GiftDeductBean.class);
        fragment.mainHandler
                .post(new FragmentGiftDeductRunnable(this, giftDeductBean));
    }
}
