/*
 * Represents one comment filled by Gson from snake_case JSON, with an optional nested list of
 * replies of the same type, so replies can form a tree. Privacy is kept as a string flag and
 * exposed as a boolean through two getters, and the creation time is stored as seconds text and
 * returned already formatted.
 */
package com.calrora.xixiangyu.model.bean.mood;

import android.text.TextUtils;

import com.calrora.library.util.DateUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentaryBean implements Serializable {

    private String id;
    @SerializedName("parent_id")
    private String parentId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("gift_id")
    private String giftId;
    @SerializedName("live_wall_id")
    private String moodId;
    @SerializedName("is_privacy")
    private String isPrivacy;
    private String content;
    @SerializedName("createtime")
    private String createTime;
    private String nickname;
    @SerializedName("head_img")
    private String avatar;
    //子类回复集合
    private ArrayList<CommentaryBean> commentaryBeans;

    public String getAvatar() {
        return avatar;
    }

    public ArrayList<CommentaryBean> getCommentaryBeans() {
        return commentaryBeans;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        // createtime holds seconds, and multiplying by 1000 turns them into milliseconds, e.g.
        // 1500000000 becomes 1500000000000. Null or non-numeric text falls back to the current time.
        return DateUtils.formatRelativeTime(DateUtils.secondsToMillis(createTime),System.currentTimeMillis(),"MM-dd", 50000);
    }

    public String getGiftId() {
        return giftId;
    }

    public String getId() {
        return id;
    }

    /**
     * TextUtils.equals is null-tolerant, so a missing flag compares unequal to "1" and reads as
     * not private; the result matches isPrivacy.
     */
    public boolean getIsPrivacy() {
        return TextUtils.equals(isPrivacy, "1");
    }

    public String getMoodId() {
        return moodId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getParentId() {
        return parentId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Calls equals on the literal, so a null flag gives false instead of throwing.
     */
    public boolean isPrivacy() {
        return "1".equals(isPrivacy);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Stores the reply list by reference; a null list stays null and getCommentaryBeans returns it
     * as is.
     */
    public void setCommentaryBeans(ArrayList<CommentaryBean> commentaryBeans) {
        this.commentaryBeans = commentaryBeans;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores the raw string; only exactly "1" later reads as private, so values such as "true" or
     * " 1" read as not private.
     */
    public void setIsPrivacy(String privacy) {
        isPrivacy = privacy;
    }

    public void setMoodId(String moodId) {
        this.moodId = moodId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Writes "1" or "0", which both boolean getters read back as true and false.
     */
    public void setPrivacy(boolean privacy) {
        isPrivacy = privacy ? "1" : "0";
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
