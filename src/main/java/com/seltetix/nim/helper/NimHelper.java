package com.seltetix.nim.helper;

import com.seltetix.nim.NimAccountCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

/**
 * Keeps the app's IM account caches in step with the IM client: whenever the client reports a
 * login, its account is handed on through NimAccountCache.
 */
public class NimHelper {

    private static final Observer<StatusCode> loginObserver = status -> {
        if (status == StatusCode.LOGINED) {
            NimAccountCache.setAccount(NIMClient.getCurrentAccount());
        }
    };

    public static void init() {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(loginObserver, true);
    }
}
