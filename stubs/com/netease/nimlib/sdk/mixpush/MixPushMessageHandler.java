/* Stand-in for the NetEase IM SDK's MixPushMessageHandler: told when the user taps a push notification. */
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {
    /** Returns true when the app opened something itself for the tapped notification. */
    boolean onNotificationClicked(Context context, Map<String, String> payload);
}
