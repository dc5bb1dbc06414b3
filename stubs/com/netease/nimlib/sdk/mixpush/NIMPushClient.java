/* Stand-in for the NetEase IM SDK's NIMPushClient: keeps the app's push handler. No vendor push channel exists
   here, so only a notification tap reported through notificationClicked reaches it. */
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public class NIMPushClient {
    private static MixPushMessageHandler handler;

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
    }

    /** Hands a tapped notification's payload to the registered handler; false when there is none. */
    public static boolean notificationClicked(Context context, Map<String, String> payload) {
        return handler != null && handler.onNotificationClicked(context, payload);
    }
}
