package com.calrora.xixiangyu.contract;

import com.calrora.xixiangyu.model.bean.indent.IndentJoinInfo;
import com.calrora.xixiangyu.model.bean.session.AvChatBean;
import com.calrora.xixiangyu.model.bean.user.MoneyBean;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

import com.calrora.xixiangyu.common.base.Presenter;
import com.calrora.xixiangyu.common.base.View2;

/**
 * Chat contract built on nimlib SDK types: IMMessage for messages and NimUserInfo for the chat
 * user.
 */
public interface ChatContract {

    interface ChatView extends View2 {
        void scrollToBottom();

        void showIndentInfo(IndentJoinInfo indentJoinInfo);

        void showAvChat(AvChatBean avChatBean);

        void showMoney(MoneyBean moneyBean);

        void showChatUserInfo(NimUserInfo it);

        void showGiftSent(String giftId);

        void appendMessages(List<IMMessage> list);

        void showActionSuccess();
    }

    interface ChatPresenter extends Presenter<ChatView> {
        void loadChatUserInfo(String imId);

        void chargeMessage(@androidx.annotation.NonNull IMMessage message);

        /**
         * Takes a message of the chat plus the indent id, whereas chargeMessage takes only
         * the message.
         */
        void loadIndentMessages(IMMessage message, final String indentId);

        /**
         * sendGift and loadIndentJoinInfo share the (String, String) shape. Only this method
         * annotates them.
         */
        void sendGift(@androidx.annotation.NonNull String friendImId, @androidx.annotation.NonNull String giftId);

        void loadBalance();

        void updateJoinStatus(String joinId, String status);

        void blockUser(String friendImId);

        void loadIndentJoinInfo(String indentId, String friendImId);

        /**
         * friendImId and reason carry different annotations. Keep them distinct in implementations.
         */
        void reportUser(@androidx.annotation.NonNull String friendImId, @androidx.annotation.Nullable String reason);

        void loadCallPrice(@androidx.annotation.NonNull String friendImId);
    }
}
