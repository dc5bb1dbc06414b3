package com.calrora.xixiangyu.utils;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

/**
 * Shared access to the carrier one-tap login. A screen calls initAuth with itself as the listener,
 * then openLoginPage and getAuthHelper().getLoginToken; the result arrives in the listener.
 */
public class OneKeyLoginManager {

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private PhoneNumberAuthHelper authHelper;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void initAuth(Context context, TokenResultListener listener) {
        authHelper = PhoneNumberAuthHelper.getInstance(context, listener);
    }

    /**
     * Binds the login to the screen that opens it, so the token goes to that screen even when
     * another login screen called initAuth later. A screen that is no TokenResultListener keeps
     * the listener given to initAuth.
     */
    public void openLoginPage(Activity activity) {
        if (activity instanceof TokenResultListener) {
            initAuth(activity, (TokenResultListener) activity);
        }
    }

    /**
     * Null until initAuth or openLoginPage has run.
     */
    public PhoneNumberAuthHelper getAuthHelper() {
        return authHelper;
    }
}
