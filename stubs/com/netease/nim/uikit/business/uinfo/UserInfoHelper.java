/* Stand-in for the NetEase IM UI kit's UserInfoHelper: display names; only the members this app calls. */
package com.netease.nim.uikit.business.uinfo;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class UserInfoHelper {
    /** The profile name, or the account when there is no profile. */
    public static String getUserDisplayName(String account) {
        UserInfo info = NimUIKitImpl.getUserInfoProvider().getUserInfo(account);
        return info != null && info.getName() != null ? info.getName() : account;
    }
}
