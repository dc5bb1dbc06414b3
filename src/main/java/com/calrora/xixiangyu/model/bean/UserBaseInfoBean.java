/*
 * Holds a user's basic identity and settings as parsed from JSON. @SerializedName maps snake_case
 * keys onto camelCase fields, except user_id, which keeps its key as its name. The is_-prefixed
 * keys land on fields named without the prefix. As a result, getDistance returns the raw
 * is_distance string and computes nothing, unlike the distance getter in IndentBean.
 */
package com.calrora.xixiangyu.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserBaseInfoBean implements Serializable {

    @SerializedName("user_id")
    private String user_id;
    @SerializedName("im_id")
    private String imId;
    @SerializedName("head_img")
    private String headImg;
    private String nickname;
    @SerializedName("is_distance")
    private String distance;
    @SerializedName("is_contact_way")
    private String contactWay;
    /**
     * is_call_disturb is stored unparsed. Callers must compare the text themselves.
     */
    @SerializedName("is_call_disturb")
    private String disturb;

    public String getDisturb() {
        return disturb;
    }

    public void setDisturb(String disturb) {
        this.disturb = disturb;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getImId() {
        return imId;
    }

    public String getDistance() {
        return distance;
    }

    public String getContactWay() {
        return contactWay;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
