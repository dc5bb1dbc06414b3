/*
 * Handles the server's reply to a gift charge made from a chat session. A reply with code 200
 * turns the gift into a custom one-to-one IM message, sends it through the owning fragment and
 * plays the gift animation. Any other code opens the low-balance dialog, and a transport failure
 * is handed to SendFailureToast. Both paths post their work to the fragment's handler, so view and
 * dialog calls run on that handler's thread.
 */
package com.calrora.xixiangyu.ui.home.fragment;

import com.calrora.library.base.bean.GiftDeductBean;
import com.calrora.library.gift.GiftManager;
import com.calrora.library.gift.bean.GiftBean;
import com.calrora.library.util.HttpManager;
import com.calrora.library.util.Logger2;
import com.calrora.xixiangyu.widget.LackBalanceDialog;
import com.google.gson.Gson;
import com.seltetix.nim.session.extension.GiftMsgAttachment;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.IOException;

class GiftDeductCallback implements HttpManager.HttpCallback {

    /**
     * Fragment that supplies the handler, the session id, the send method and the fragment manager
     * for the dialog.
     */
    final ChatSessionFragment owner;
    final GiftBean gift;

    GiftDeductCallback(ChatSessionFragment fragment, GiftBean gift) {
        owner = fragment;
        this.gift = gift;
    }

    @Override
    public void onFailure(IOException e, String message) {
        owner.handler.post(new SendFailureToast(this, e, message));
    }

    @Override
    public void onResponse(String string) {
        Logger2.debug("礼物消息计费:" + string);
        // Parsing happens on the callback's thread; only the parsed bean is captured by the posted
        // lambda.
        GiftDeductBean bean = new Gson().fromJson(string, GiftDeductBean.class);
        owner.handler.post(() -> {
            // Every code other than 200 leads to the recharge prompt below, whatever the server's
            // reason was.
            if (bean.getCode() == 200) {
                GiftMsgAttachment attachment = new GiftMsgAttachment();
                attachment.setGiftId(gift.getGiftId());
                attachment.setGiftName(gift.getGiftName());
                attachment.setGiftPath(gift.getGiftPath());
                attachment.setGiftPrice(gift.getGiftPrice());
                // The attachment carries the gift's id, name, path and price to the peer in
                // owner.sessionId.
                IMMessage giftMessage = MessageBuilder.createCustomMessage(owner.sessionId, SessionTypeEnum.P2P, attachment);
                giftMessage.setPushContent("送了一个" + gift.getGiftName());
                owner.sendMessage(giftMessage);
                // The animation plays locally once the message has been handed to sendMessage.
                GiftManager.getInstance().showGift(owner.getActivity(), gift.getGiftId(), null);
            } else {
                LackBalanceDialog.newInstance().show(owner.getChildFragmentManager(), "go_recharge");
            }
        });

    }
}
