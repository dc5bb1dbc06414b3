package com.seltetix.nim.push;

import android.content.Context;
import android.text.TextUtils;

import com.seltetix.nim.session.SessionCustomProvider;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

import java.util.Map;

/**
 * Opens the chat a tapped push notification belongs to, as named by PushContentProvider's
 * payload. Other notifications are left to the IM client.
 */
public class PushMessageHandler implements MixPushMessageHandler {

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        String sessionId = payload == null ? null : payload.get(PushContentProvider.KEY_SESSION_ID);
        if (TextUtils.isEmpty(sessionId)) {
            return false;
        }
        SessionCustomProvider.startSession(context, sessionId);
        return true;
    }
}
