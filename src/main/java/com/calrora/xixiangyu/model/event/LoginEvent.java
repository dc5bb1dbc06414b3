/*
 * Login result message: a success flag, plus the user's id and token when the three-argument
 * constructor is used.
 */
package com.calrora.xixiangyu.model.event;

import java.io.Serializable;

public class LoginEvent implements Serializable {

    private boolean status;
    private String userId;
    private String userToken;

    /**
     * Leaves userId and userToken null, so receivers must not read them from an event built this
     * way.
     */
    public LoginEvent(boolean status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public boolean isSuccess() {
        return status;
    }

    public LoginEvent(boolean status, String userId, String userToken) {
        this.status = status;
        this.userId = userId;
        this.userToken = userToken;
    }
}
