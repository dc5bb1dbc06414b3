/*
 * Supplies AVChatKit options for App, with logout overridden to do nothing.
 */
package com.calrora.xixiangyu.app;

import android.content.Context;

import com.netease.nim.avchatkit.config.AVChatOptions;

class AppChatOptions extends AVChatOptions {

    final App app;

    AppChatOptions(App app) {
        this.app = app;
    }

    @Override
    public void logout(Context context) {
    }
}
