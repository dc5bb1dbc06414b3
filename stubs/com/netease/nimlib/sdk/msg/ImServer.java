/* Part of the NetEase IM SDK stand-in, not an SDK class: the provider's server side, which the app's server calls
   (here in the same process) to keep the profile of an IM account and to send a message as any account: system
   notices, or a user on another phone. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Map;

public final class ImServer {
    private ImServer() {
    }

    /** The name and avatar the account shows in chats. */
    public static void updateUser(String account, String name, String avatar) {
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
        info.setName(name);
        info.setAvatar(avatar);
    }

    /** A text message from one account to another, with an optional extension. */
    public static void send(String from, String to, String text, Map<String, Object> extension) {
        MessageRecord m = (MessageRecord) MessageBuilder.createTextMessage(to, SessionTypeEnum.P2P, text);
        m.remoteExtension = extension;
        send(from, m);
    }

    /** A custom message (a gift, a burn-after-reading picture) from one account to another; its file is here. */
    public static void send(String from, String to, MsgAttachment attachment) {
        MessageRecord m = (MessageRecord) MessageBuilder.createCustomMessage(to, SessionTypeEnum.P2P, attachment);
        m.attachJson = attachment.toJson(true);
        m.attachStatus = AttachStatusEnum.transferred;
        send(from, m);
    }

    private static void send(String from, MessageRecord m) {
        m.fromAccount = from;
        m.fromNick = NIMClient.getService(UserService.class).getUserInfo(from).getName();
        m.status = MsgStatusEnum.success;
        MsgService.deliver(m);
    }
}
