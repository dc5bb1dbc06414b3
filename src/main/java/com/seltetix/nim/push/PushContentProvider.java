/*
 * Supplies the text and extra data that the IM client attaches to an outgoing message's push
 * notification. getPushContent picks a label by the attachment's class. getPushPayload records the
 * current account and the enum name of the session type, for PushMessageHandler to read back.
 */
package com.seltetix.nim.push;

import com.seltetix.nim.NimCache;
import com.seltetix.nim.session.extension.GiftMsgAttachment;
import com.seltetix.nim.session.extension.SnapChatAttachment;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * Push text and payload of the messages this app sends. The payload names the sender's account as
 * the session, so PushMessageHandler can open the chat on the receiving side.
 */
public class PushContentProvider implements CustomPushContentProvider {

    /**
     * These keys are shared by name with PushMessageHandler; changing either one breaks opening
     * the chat from a notification.
     */
    static final String KEY_SESSION_ID = "sessionId";
    static final String KEY_SESSION_TYPE = "sessionType";

    @Override
    public String getPushContent(IMMessage message) {
        MsgAttachment attachment = message.getAttachment();
        // The checks run from the app's own attachments to the client's built-in ones. Any other
        // attachment, or none at all, returns null.
        if (attachment instanceof GiftMsgAttachment) {
            return "送了一个" + ((GiftMsgAttachment) attachment).getGiftName();
        } else if (attachment instanceof SnapChatAttachment) {
            return "[阅后即焚]";
        } else if (attachment instanceof VideoAttachment) {
            return "[视频]";
        } else if (attachment instanceof FileAttachment) {
            return "[文件]";
        }
        return null;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        Map<String, Object> payload = new HashMap<>();
        payload.put(KEY_SESSION_ID, NimCache.getAccount());
        payload.put(KEY_SESSION_TYPE, message.getSessionType().name());
        return payload;
    }
}
