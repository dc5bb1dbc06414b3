/*
 * Carries a mixed payload of money, VIP, gift, type, second and video fields; videoId is the only
 * one with a setter, so the others come from reflective deserialization or keep their field
 * defaults.
 */
package com.calrora.xixiangyu.model.bean.system;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomNotifyBean implements Serializable {
    private float     money;
    private String    vipType;
    private int       second      = 0;
    private String    giftId;
    private int       type;
    /**
     * Gson's default naming matches this key exactly as written, capital V included.
     */
    private String VipValidDate;
    private int       isDefaultHead;
    @SerializedName("video_id")
    private String videoId;

    public String getGiftId() {
        return giftId;
    }

    public float getMoney() {
        return money;
    }

    public int getSecond() {
        return second;
    }

    public int getType() {
        return type;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVipType() {
        return vipType;
    }

    public String getVipValidDate() {
        return VipValidDate;
    }

    /**
     * True only when the int is exactly 1; 0, 2 or an absent field all give false.
     */
    public boolean needAvatar() {
        return isDefaultHead == 1;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
