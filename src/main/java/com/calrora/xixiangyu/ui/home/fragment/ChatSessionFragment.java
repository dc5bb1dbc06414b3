/*
 * Runs a chat screen on the NIM UIKit message fragment and adds message billing and gifts. It is
 * the UIKit's session listener for its lifetime, so an avatar tap opens the sender's profile. Each
 * sent message that is not a gift goes to the host activity's presenter to be charged. A gift is
 * sent by showing it through GiftTip and then making an HTTP request built from the fragment's
 * arguments.
 */
package com.calrora.xixiangyu.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.calrora.library.gift.bean.GiftBean;
import com.calrora.library.util.HttpManager;
import com.calrora.xixiangyu.ui.im.activity.ChatMessageActivity;
import com.calrora.xixiangyu.ui.userinfo.activity.UserDetailActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.seltetix.nim.session.extension.GiftMsgAttachment;

/**
 * 聊天界面
 */
public class ChatSessionFragment extends com.netease.nim.uikit.business.session.fragment.MessageFragment implements SessionEventListener{
    android.os.Handler handler = new android.os.Handler(Looper.getMainLooper());
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The UIKit holds one session listener, so this replaces any earlier one. onDestroy sets
        // it back to null so the UIKit stops calling a destroyed fragment.
        NimUIKit.setSessionListener(this);
    }

    @Override
    public void onDestroy() {
        NimUIKit.setSessionListener(null);
        super.onDestroy();
    }

    @Override
    public boolean sendMessage(IMMessage message) {
        // Reports success whatever the superclass returns. The screen bills what the user writes; a
        // gift's message was paid with the gift.
        super.sendMessage(message);
        // The cast below needs the host to be a ChatMessageActivity; any other host throws
        // ClassCastException.
        if (!(message.getAttachment() instanceof GiftMsgAttachment)) {
            ((ChatMessageActivity) getActivity()).presenter.chargeMessage(message);
        }
        return true;
    }

    @Override
    public void onAckMsgClicked(Context context, IMMessage message) {

    }

    @Override
    public void onAvatarClicked(Context context, IMMessage message) {
        UserDetailActivity.startByImId(context,null,message.getFromAccount());
    }

    @Override
    public void onAvatarLongClicked(Context context, IMMessage message) {

    }

    /****************** 礼物 ***********************/

    @Override
    public void sendGift(GiftBean gift) {

        // The gift goes to GiftTip.showSending first, and only then is the server request sent.
        com.netease.nim.uikit.business.session.module.GiftTip.showSending(this,gift);

        sendGiftRequest(gift);

    }

    /**
     * 发送礼物
     * @param giftBean
     */
    private void sendGiftRequest(GiftBean giftBean) {
        // Sends the recipient from the "account" argument, the gift id and a count of "1". The
        // result goes to GiftDeductCallback.
        HttpManager.getInstance().givingGift(
                null,
                getArguments().getString("account"),
                giftBean.getGiftId(),
                String.valueOf(1),
                null,
                null,
                new GiftDeductCallback(this,giftBean));
    }


}
