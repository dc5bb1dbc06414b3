/*
 * Groups an indent record with its join details and a user record, plus a status code and two
 * timestamps. These are plain Serializable fields with getters and setters and no logic between
 * them.
 */
package com.calrora.xixiangyu.model.bean.nim;

import java.io.Serializable;

public class NimIndentInfoBean implements Serializable {
    /**
     * expiredTime and time are boxed Long, so they stay null until set, and unboxing a null into a
     * long throws NullPointerException. status is a primitive int and reads 0 instead.
     */
    private Long expiredTime;
    private NimIndentBean indentInfo;
    private JoinInfoBean joinInfo;
    private int status;
    private Long time;
    private NimUserInfoBean userInfo;

    public Long getExpiredTime() {
        return expiredTime;
    }

    public NimIndentBean getIndentInfo() {
        return indentInfo;
    }

    public JoinInfoBean getJoinInfo() {
        return joinInfo;
    }

    public int getStatus() {
        return status;
    }

    public Long getTime() {
        return time;
    }

    public NimUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setExpiredTime(Long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setIndentInfo(NimIndentBean indentInfo) {
        this.indentInfo = indentInfo;
    }

    public void setJoinInfo(JoinInfoBean joinInfo) {
        this.joinInfo = joinInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUserInfo(NimUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
