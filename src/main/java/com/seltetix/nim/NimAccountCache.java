package com.seltetix.nim;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.api.NimUIKit;

/**
 * Hands the IM account of a fresh login to every part that shows or calls as that account: the
 * IM cache, the chat UI kit and the call kit.
 */
public class NimAccountCache {

    public static void setAccount(String account) {
        NimCache.setAccount(account);
        NimUIKit.setAccount(account);
        AVChatKit.setAccount(account);
    }
}
