package com.seltetix.nim.session;

import android.content.Context;

import com.seltetix.nim.session.action.VideoAction;
import com.calrora.xixiangyu.ui.im.activity.ChatMessageActivity;
import com.netease.nim.uikit.api.model.session.SessionCustomization;

import java.util.ArrayList;

/**
 * The app's one-to-one chat set-up (the input bar's extra buttons) and the ways into a chat.
 */
public class SessionCustomProvider {

    private static SessionCustomization customization;

    public static void init() {
        SessionCustomization custom = new SessionCustomization();
        custom.actions = new ArrayList<>();
        custom.actions.add(new VideoAction());
        customization = custom;
    }

    public static SessionCustomization getCustomization() {
        if (customization == null) {
            init();
        }
        return customization;
    }

    /**
     * Opens the app's chat screen with an IM account.
     */
    public static void startSession(Context context, String account) {
        ChatMessageActivity.start(context, account);
    }

    /**
     * Opens the chat with a user met in the app; the same chat screen as startSession.
     */
    public static void startChat(Context context, String account) {
        startSession(context, account);
    }
}
