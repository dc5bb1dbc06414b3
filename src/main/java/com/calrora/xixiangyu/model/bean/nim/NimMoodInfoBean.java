/*
 * Bundles a comment record, the photo-wall post it belongs to and a user record with a time value,
 * as plain Serializable fields with getters and setters.
 */
package com.calrora.xixiangyu.model.bean.nim;

import java.io.Serializable;

public class NimMoodInfoBean implements Serializable {
    private NimCmtInfoBean cmtInfo;
    private NimLiveWallInfoBean liveWallInfo;
    /**
     * Unlike the boxed timestamps in NimIndentInfoBean, time is a primitive long, so an unset
     * value reads as 0, never null.
     */
    private long time;
    private NimUserInfoBean userInfo;

    public NimCmtInfoBean getCmtInfo() {
        return cmtInfo;
    }

    public NimLiveWallInfoBean getLiveWallInfo() {
        return liveWallInfo;
    }

    public long getTime() {
        return time;
    }

    public NimUserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setCmtInfo(NimCmtInfoBean cmtInfo) {
        this.cmtInfo = cmtInfo;
    }

    public void setLiveWallInfo(NimLiveWallInfoBean liveWallInfo) {
        this.liveWallInfo = liveWallInfo;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserInfo(NimUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
