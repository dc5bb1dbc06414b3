/* Stand-in for the NetEase IM SDK's MessageBuilder: builds messages for the in-memory client; only the members
   this app and the UI kit stand-in call. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class MessageBuilder {
    private static long lastTime;

    /** Creation times never repeat, so messages keep the order they were built in. */
    private static synchronized long nextTime() {
        long now = System.currentTimeMillis();
        lastTime = now > lastTime ? now : lastTime + 1;
        return lastTime;
    }

    private static MessageRecord create(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType) {
        MessageRecord m = new MessageRecord();
        m.toAccount = sessionId;
        m.sessionType = type;
        m.msgType = msgType;
        m.time = nextTime();
        return m;
    }

    /** An anchor for history queries: it is never sent and carries only the session and the time. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) {
        MessageRecord m = create(sessionId, type, MsgTypeEnum.text);
        m.time = time;
        return m;
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        MessageRecord m = create(sessionId, type, MsgTypeEnum.text);
        m.content = text;
        return m;
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum type, MsgAttachment attachment) {
        MessageRecord m = create(sessionId, type, MsgTypeEnum.custom);
        m.attachment = attachment;
        return m;
    }

    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum type, File file, long duration,
                                               int width, int height, String displayName) {
        VideoAttachment attachment = new VideoAttachment();
        attachment.setPath(file.getAbsolutePath());
        attachment.setSize(file.length());
        attachment.setDuration(duration);
        attachment.setWidth(width);
        attachment.setHeight(height);
        attachment.setDisplayName(displayName);
        MessageRecord m = create(sessionId, type, MsgTypeEnum.video);
        m.attachment = attachment;
        m.attachStatus = AttachStatusEnum.transferred;
        return m;
    }
}
