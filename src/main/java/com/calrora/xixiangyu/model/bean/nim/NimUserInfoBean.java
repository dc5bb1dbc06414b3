/*
 * Plain holder for an IM sender's id, nickname, avatar, sex and age; every field has a getter and
 * a setter, and nothing is derived or checked.
 */
package com.calrora.xixiangyu.model.bean.nim;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The sender of an IM notification, read from the message extension by CommonUtils, so each key
 * has a setter.
 */
public class NimUserInfoBean implements Serializable {

    /**
     * Gson reads and writes this field under the snake_case key user_id, not the field name;
     * head_img below works the same way.
     */
    @SerializedName("user_id")
    private String userId;
    private String nickname;
    @SerializedName("head_img")
    private String headImg;
    private String sex;
    /**
     * A primitive int, so a missing age reads as 0, not null.
     */
    private int age;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
