/*
 * Answers AVChatKit's team-name queries by forwarding each teamId and account unchanged to
 * TeamHelper.
 */
package com.calrora.xixiangyu.app;

import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.uikit.business.team.helper.TeamHelper;

class AppTeamDataProvider extends ITeamDataProvider {

    final App app;

    AppTeamDataProvider(App app) {
        this.app = app;
    }

    @Override
    public String getDisplayNameWithoutMe(String teamId, String account) {
        // Returns whatever TeamHelper returns, with no caching or fallback.
        return TeamHelper.getDisplayNameWithoutMe(teamId, account);
    }

    @Override
    public String getTeamMemberDisplayName(String teamId, String account) {
        return TeamHelper.getTeamMemberDisplayName(teamId, account);
    }
}
