/* Part of the NetEase IM SDK stand-in: the in-memory IMMessage. A message is stored once and is seen from the
   signed-in account: sent by it, it is Out and its session is the receiver; otherwise it is In and its session
   is the sender. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class MessageRecord implements IMMessage {
    String uuid = UUID.randomUUID().toString().replace("-", "");
    String toAccount;
    SessionTypeEnum sessionType;
    MsgTypeEnum msgType;
    String fromAccount;
    String fromNick;
    String content;
    long time;
    MsgStatusEnum status = MsgStatusEnum.sending;
    MsgAttachment attachment;
    /** JSON of a custom attachment as sent; read back through the registered parser. */
    String attachJson;
    AttachStatusEnum attachStatus = AttachStatusEnum.def;
    Map<String, Object> localExtension;
    Map<String, Object> remoteExtension;
    String pushContent;
    Map<String, Object> pushPayload;
    /** For the receiver: whether the message was counted as read. */
    boolean read;

    static boolean sameAccount(String a, String b) {
        return a != null && a.equalsIgnoreCase(b);
    }

    boolean isIncoming() {
        return fromAccount != null && !sameAccount(fromAccount, NIMClient.getCurrentAccount());
    }

    /** True when the message belongs to the conversation of the signed-in account with peer. */
    boolean inSession(String peer, SessionTypeEnum type) {
        if (sessionType != type || fromAccount == null) {
            return false;
        }
        String me = NIMClient.getCurrentAccount();
        return (sameAccount(fromAccount, me) && sameAccount(toAccount, peer))
                || (sameAccount(fromAccount, peer) && sameAccount(toAccount, me));
    }

    boolean involves(String account) {
        return sameAccount(fromAccount, account) || sameAccount(toAccount, account);
    }

    MessageRecord copy(MsgAttachmentParser parser) {
        MessageRecord m = new MessageRecord();
        m.uuid = uuid;
        m.toAccount = toAccount;
        m.sessionType = sessionType;
        m.msgType = msgType;
        m.fromAccount = fromAccount;
        m.fromNick = fromNick;
        m.content = content;
        m.time = time;
        m.status = status;
        m.attachJson = attachJson;
        m.attachment = attachJson != null && parser != null ? parser.parse(attachJson) : attachment;
        m.attachStatus = attachStatus;
        m.localExtension = localExtension == null ? null : new HashMap<>(localExtension);
        m.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
        m.pushContent = pushContent;
        m.pushPayload = pushPayload == null ? null : new HashMap<>(pushPayload);
        m.read = read;
        return m;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return isIncoming() ? fromAccount : toAccount;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public String getFromNick() {
        return fromNick;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return isIncoming() ? MsgDirectionEnum.In : MsgDirectionEnum.Out;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public AttachStatusEnum getAttachStatus() {
        return attachStatus;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public String getPushContent() {
        return pushContent;
    }

    @Override
    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    @Override
    public Map<String, Object> getPushPayload() {
        return pushPayload;
    }

    @Override
    public void setPushPayload(Map<String, Object> pushPayload) {
        this.pushPayload = pushPayload;
    }

    @Override
    public boolean isTheSame(IMMessage message) {
        return message != null && uuid.equals(message.getUuid());
    }
}
