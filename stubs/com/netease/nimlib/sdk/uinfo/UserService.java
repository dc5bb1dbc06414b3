/* Stand-in for the NetEase IM SDK's UserService: profiles of IM accounts kept in memory; only the members used here. */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

public class UserService {
    private static final Map<String, NimUserInfo> users = new HashMap<>();

    /** The profile of an account; one is opened the first time an account is asked for. */
    public synchronized NimUserInfo getUserInfo(String account) {
        if (account == null) {
            return null;
        }
        String key = account.toLowerCase();
        NimUserInfo info = users.get(key);
        if (info == null) {
            info = new NimUserInfo(account);
            users.put(key, info);
        }
        return info;
    }
}
