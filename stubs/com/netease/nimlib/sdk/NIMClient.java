/* Stand-in for the NetEase IM SDK's NIMClient: entry point of an in-memory IM client (login state, options,
   services); only the members this app calls, plus the state the other stand-in classes share. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static Context context;
    private static SDKOptions options = new SDKOptions();
    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static boolean notificationEnabled = true;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /** With login info the client starts signed in as that account, as after an automatic login. */
    public static void init(Context ctx, LoginInfo loginInfo, SDKOptions sdkOptions) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        options = sdkOptions != null ? sdkOptions : new SDKOptions();
        if (loginInfo != null && loginInfo.getAccount() != null && !loginInfo.getAccount().isEmpty()) {
            setLoginState(loginInfo.getAccount(), StatusCode.LOGINED);
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                service = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no service " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return (T) service;
    }

    public static void toggleNotification(boolean on) {
        notificationEnabled = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        options.statusBarNotificationConfig = config;
    }

    public static StatusCode getStatus() {
        return status;
    }

    public static String getCurrentAccount() {
        return account;
    }

    public static Context getContext() {
        return context;
    }

    public static SDKOptions getOptions() {
        return options;
    }

    /** Used by the auth stand-in: a null account means signed out. */
    public static void setLoginState(String newAccount, StatusCode newStatus) {
        account = newAccount;
        status = newStatus;
    }
}
