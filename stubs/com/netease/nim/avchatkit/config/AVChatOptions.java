/* Stand-in for the NetEase AVChatKit's AVChatOptions: settings given to AVChatKit.init. */
package com.netease.nim.avchatkit.config;

import android.app.Activity;
import android.content.Context;

public class AVChatOptions {
    /** Screen opened from a call notification. */
    public Class<? extends Activity> entranceActivity;
    public int notificationIconRes;

    /** Called when the IM account was signed out from elsewhere. */
    public void logout(Context context) {
    }
}
