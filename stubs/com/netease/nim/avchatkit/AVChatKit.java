/* Stand-in for the NetEase AVChatKit: no audio/video engine and no call screen here (the app has its own); it keeps
   the settings and providers the app gives it. Only the members this app calls. */
package com.netease.nim.avchatkit;

import android.app.Activity;

import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.ITeamDataProvider;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

public class AVChatKit {
    private static AVChatOptions options;
    private static String account;
    private static IUserInfoProvider userInfoProvider;
    private static ITeamDataProvider teamDataProvider;

    /** When the IM account is signed out from elsewhere the app's logout runs. */
    private static final Observer<StatusCode> kickObserver = status -> {
        if (status.wontAutoLogin() && options != null) {
            Activity top = ActivityMgr.INST.getCurrentActivity();
            options.logout(top != null ? top : NIMClient.getContext());
        }
    };

    public static void init(AVChatOptions avChatOptions) {
        options = avChatOptions;
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(kickObserver, true);
    }

    public static void setAccount(String newAccount) {
        account = newAccount;
    }

    public static void setUserInfoProvider(IUserInfoProvider provider) {
        userInfoProvider = provider;
    }

    public static IUserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public static void setTeamDataProvider(ITeamDataProvider provider) {
        teamDataProvider = provider;
    }
}
