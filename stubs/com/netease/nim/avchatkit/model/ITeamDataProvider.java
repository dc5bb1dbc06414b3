/* Stand-in for the NetEase AVChatKit's ITeamDataProvider: member names for team calls. */
package com.netease.nim.avchatkit.model;

public abstract class ITeamDataProvider {
    public abstract String getDisplayNameWithoutMe(String teamId, String account);

    public abstract String getTeamMemberDisplayName(String teamId, String account);
}
