/* Stand-in for the NetEase IM UI kit's user info provider: profile of an account for names and avatars. */
package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public interface IUserInfoProvider {
    UserInfo getUserInfo(String account);
}
