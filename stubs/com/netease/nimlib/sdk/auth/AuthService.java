/* Stand-in for the NetEase IM SDK's AuthService: signs in and out of the in-memory client. Any account with a
   token is accepted here; the app's own server decides who gets IM credentials. Only the members this app calls. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

public class AuthService {
    /** Same code the SDK reports for a wrong account or token. */
    private static final int CODE_BAD_CREDENTIALS = 302;

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            return InvocationFuture.failure(CODE_BAD_CREDENTIALS);
        }
        NIMClient.setLoginState(info.getAccount(), StatusCode.LOGINED);
        AuthServiceObserver.notifyStatus(StatusCode.LOGINED);
        return InvocationFuture.success(info);
    }

    public void logout() {
        NIMClient.setLoginState(null, StatusCode.UNLOGIN);
        AuthServiceObserver.notifyStatus(StatusCode.UNLOGIN);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
