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

        void showChatError(String s);

        void appendMessages(List<IMMessage> list);

        void showNewMessage();
    }

    interface ChatPresenter extends Presenter<ChatView> {
        void deleteMessage(String str);

        void sendMessage(@androidx.annotation.NonNull IMMessage it);

        /**
         * Takes a prepared IMMessage plus the recipient account, whereas sendMessage takes only
         * the message.
         */
        void sendMessageWithExtra(IMMessage extraMsg, final String toAccount);

        /**
         * sendCustomMessage and revokeMessage share the (bot, content) pair. Only this method
         * annotates them.
         */
        void sendCustomMessage(@androidx.annotation.NonNull String bot, @androidx.annotation.NonNull String content);

        void loadMessages();

        void queryFriendStatus(String userId, String deviceToken);

        void clearHistory(String userId);

        void revokeMessage(String bot, String content);

        /**
         * str and url carry different annotations. Keep them distinct in implementations.
         */
        void sendImage(@androidx.annotation.NonNull String str, @androidx.annotation.Nullable String url);

        void markRead(@androidx.annotation.NonNull String atUser);
    }
}
