package com.calrora.xixiangyu.app;

import android.content.Context;
import android.content.Intent;

import com.calrora.xixiangyu.ui.login.activity.LoginActivityNew;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

/**
 * App-wide IM observers. When the IM account is signed out for good (kicked out by another
 * device, banned, wrong token) the login screen opens in logout mode, which clears the user's
 * data.
 */
class NimObservers {

    private static final NimObservers INSTANCE = new NimObservers();

    private final Observer<StatusCode> onlineStatusObserver = status -> {
        if (status.wontAutoLogin()) {
            Context context = App.getInstance();
            Intent intent = new Intent(context, LoginActivityNew.class);
            intent.putExtra("source", LoginActivityNew.SOURCE_LOGOUT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    };

    static NimObservers getInstance() {
        return INSTANCE;
    }

    void register(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
    }
}
