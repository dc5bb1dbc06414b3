package com.seltetix.nim.event;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Online line under a chat title. The IM client only knows the state of its own account, so other
 * accounts get no line.
 */
public class OnlineStateProvider implements OnlineStateContentProvider {

    @Override
    public String getSimpleDisplay(String account) {
        if (account != null && account.equalsIgnoreCase(NIMClient.getCurrentAccount())) {
            return NIMClient.getStatus() == StatusCode.LOGINED ? "在线" : "离线";
        }
        return null;
    }
}
