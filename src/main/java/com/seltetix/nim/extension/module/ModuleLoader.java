package com.seltetix.nim.extension.module;

import com.seltetix.nim.session.extension.GiftMsgAttachment;
import com.seltetix.nim.session.extension.SnapChatAttachment;
import com.seltetix.nim.session.viewholder.FileMessageViewHolder;
import com.seltetix.nim.session.viewholder.GiftMessageViewHolder;
import com.seltetix.nim.session.viewholder.SnapChatViewHolder;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

/**
 * Loads the chat-screen side of the app's message extensions: which row shows which attachment.
 * Runs in the main process once the chat kit is up.
 */
public class ModuleLoader {

    public static void load() {
        NimUIKit.registerMsgItemViewHolder(GiftMsgAttachment.class, GiftMessageViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(SnapChatAttachment.class, SnapChatViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(FileAttachment.class, FileMessageViewHolder.class);
    }
}
