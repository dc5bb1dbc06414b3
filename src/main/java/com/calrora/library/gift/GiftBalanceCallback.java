/*
 * Routes the balance request's result through the popup's main-looper handler so view work runs on
 * the main thread: failures go to NetErrorRunnable, while responses are parsed with Gson and
 * passed to MoneyUpdateRunnable.
 */
package com.calrora.library.gift;

import com.calrora.library.base.bean.AccountBalanceBean;
import com.calrora.library.util.HttpManager;
import com.calrora.library.util.Logger2;
import com.google.gson.Gson;

import java.io.IOException;

class GiftBalanceCallback implements HttpManager.HttpCallback {
    final GiftPopupWindow2 popup;

    GiftBalanceCallback(GiftPopupWindow2 popup) {
        this.popup = popup;
    }

    @Override
    public void onFailure(IOException e, String msg) {
        popup.handler.post(new NetErrorRunnable(this, e, msg));
    }

    @Override
    public void onResponse(String response) {
        Logger2.debug("礼物消息计费:" + response);
        // Parsing happens before posting, so malformed JSON throws here rather than inside the
        // runnable.
        AccountBalanceBean bean = new Gson().fromJson(response, AccountBalanceBean.class);
        popup.handler.post(new MoneyUpdateRunnable(this, bean));
    }
}
