/* Stand-in for the NetEase IM UI kit's CustomPushContentProvider: push text and payload for a message being sent. */
package com.netease.nim.uikit.api.model.main;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public interface CustomPushContentProvider {
    /** The push text, or null to keep the message's own. */
    String getPushContent(IMMessage message);

    Map<String, Object> getPushPayload(IMMessage message);
}
