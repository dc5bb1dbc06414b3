/*
 * Answers AVChatKit's user queries by forwarding each account to NimUIKit's helpers.
 */
package com.calrora.xixiangyu.app;

import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

class AppUserInfoProvider extends IUserInfoProvider {

    final App app;

    AppUserInfoProvider(App app) {
        this.app = app;
    }

    @Override
    public String getUserDisplayName(String account) {
        return UserInfoHelper.getUserDisplayName(account);
    }

    @Override
    public UserInfo getUserInfo(String account) {
        // Uses the provider NimUIKit holds, which App sets up in initNimUI before this class is
        // registered.
        return NimUIKit.getUserInfoProvider().getUserInfo(account);
    }
}
