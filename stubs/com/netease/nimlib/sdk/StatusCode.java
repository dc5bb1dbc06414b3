/* Stand-in for the NetEase IM SDK's StatusCode: login state of the in-memory client; only the members this app uses. */
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINED, KICKOUT, FORBIDDEN, PWD_ERROR;

    /** True for the states after which the client does not sign in again by itself. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == FORBIDDEN || this == PWD_ERROR;
    }
}
