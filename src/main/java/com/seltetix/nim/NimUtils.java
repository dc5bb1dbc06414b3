package com.seltetix.nim;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

/**
 * IM side of a logout.
 */
public class NimUtils {

    /**
     * Signs the IM client out and forgets the account everywhere NimAccountCache put it.
     */
    public static void clear() {
        NIMClient.getService(AuthService.class).logout();
        NimCache.clear();
        NimUIKit.setAccount(null);
        AVChatKit.setAccount(null);
    }
}
