/*
 * Holds one record parsed by Gson, with JSON keys mapped through @SerializedName. Two getters
 * derive booleans: isBask is true for exactly "1", and isSelf is true when no friend id is
 * present. A protected constructor also rebuilds the fields from a Parcel, reading strings in a
 * fixed order.
 */
package com.calrora.xixiangyu.model.bean.indent;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MyIndentBean implements Serializable{

    @SerializedName("content")
    private String content;
    private String id;
    @SerializedName("indent_id")
    private String indentId;
    @SerializedName("is_bask")
    private String isBask;
    private String site;
    private String theme;
    private String title;
    @SerializedName("title_min")
    private String titleMin;
    @SerializedName("travel_sense")
    private String travelSense;
    private String type;
    @SerializedName("friend_id")
    private String friendId;
    @SerializedName("friend_nickname")
    private String friendNickname;

    public MyIndentBean() {
    }

    public String getContent() {
        return content;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getFriendNickname() {
        return friendNickname;
    }

    public String getId() {
        return id;
    }

    public String getIndentId() {
        return indentId;
    }

    public String getSite() {
        return site;
    }

    public String getTheme() {
        return theme;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleMin() {
        return titleMin;
    }

    public String getTravelSense() {
        return travelSense;
    }

    public String getType() {
        return type;
    }

    public boolean isBask() {
        return "1".equals(isBask);
    }

    public boolean isSelf() {
        // A null or empty friendId gives true. Any non-empty id, for example "42", gives false.
        return TextUtils.isEmpty(friendId);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setFriendNickname(String friendNickname) {
        this.friendNickname = friendNickname;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndentId(String indentId) {
        this.indentId = indentId;
    }

    public void setIsBask(String isBask) {
        this.isBask = isBask;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleMin(String titleMin) {
        this.titleMin = titleMin;
    }

    public void setTravelSense(String travelSense) {
        this.travelSense = travelSense;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Each readString consumes the next value in sequence, so whatever writes the Parcel must
     * write these fields in exactly this order or every later field shifts. content is not among
     * the fields read, so it stays null here.
     */
    protected MyIndentBean(Parcel in) {
        id = in.readString();
        indentId = in.readString();
        type = in.readString();
        site = in.readString();
        travelSense = in.readString();
        theme = in.readString();
        isBask = in.readString();
        friendNickname = in.readString();
        friendId = in.readString();
        title = in.readString();
        titleMin = in.readString();
    }
}
