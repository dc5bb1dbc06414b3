/* Stand-in for the NetEase IM UI kit's TeamHelper: names of team members. No team nicknames are kept here, so a
   member shows under their profile name. Only the members this app calls. */
package com.netease.nim.uikit.business.team.helper;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;

public class TeamHelper {
    /** The member's name, even for the signed-in account. */
    public static String getDisplayNameWithoutMe(String teamId, String account) {
        return UserInfoHelper.getUserDisplayName(account);
    }

    /** The member's name, or "我" for the signed-in account. */
    public static String getTeamMemberDisplayName(String teamId, String account) {
        return account != null && account.equalsIgnoreCase(NimUIKitImpl.getAccount())
                ? "我" : UserInfoHelper.getUserDisplayName(account);
    }
}
