/*
 * Holds one user's profile: identity and IM ids, nickname, age, sex, level, score, VIP fields,
 * media paths and texts, bound to snake_case JSON keys through Gson SerializedName annotations. It
 * extends BaseItem. Most getters return the stored value as is. Three derive their result:
 * getBackground prefixes the API base address, getIntroduce substitutes a placeholder for missing
 * text and isMale reads the sex code.
 */
package com.calrora.xixiangyu.model.bean.relation;

import android.text.TextUtils;

import com.calrora.xixiangyu.config.ApiConstants;
import com.calrora.xixiangyu.common.recycler.BaseItem;
import com.google.gson.annotations.SerializedName;

public class FriendBean extends BaseItem {
    /**
     * age is the only numeric field; every other attribute, including level, score and
     * vipValidDate, is kept as a string, so any arithmetic or date handling has to parse it first.
     */
    private int age;
    /**
     * The JSON key head_img lands in avatar and background_img in background, so the JSON and Java
     * names differ here.
     */
    @SerializedName("head_img")
    private String avatar;
    @SerializedName("background_img")
    private String background;
    private String birthday;
    @SerializedName("createtime")
    private String createTime;
    @SerializedName("im_id")
    private String imId;
    private String introduce;
    @SerializedName("is_disturb")
    private String isDisturb;
    @SerializedName("is_real")
    private String isReal;
    private String level;
    private String locality;
    private String nickname;
    private String score;
    private String sex;
    private String status;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("video_path")
    private String videoPath;
    @SerializedName("vip_type")
    private String vipType;
    @SerializedName("vip_valid_date")
    private String vipValidDate;

    public int getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * The stored background is joined to ApiConstants.getApiBaseUrl() on every read, so
     * getBackground does not return what setBackground stored, and the base address is taken at
     * call time. getAvatar gets no such prefix.
     */
    public String getBackground() {
        return ApiConstants.getApiBaseUrl() + background;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getImId() {
        return imId;
    }

    public String getIntroduce() {
        // A null or empty introduce becomes a fixed Chinese placeholder saying the user has no
        // signature, so this getter never returns null or empty text; the field itself is left
        // unchanged.
        return TextUtils.isEmpty(introduce)? "该用户没有签名" : introduce;
    }

    public String getIsDisturb() {
        return isDisturb;
    }

    public String getIsReal() {
        return isReal;
    }

    public String getLevel() {
        return level;
    }

    public String getLocality() {
        return locality;
    }

    public String getNickname() {
        return nickname;
    }

    public String getScore() {
        return score;
    }

    public String getSex() {
        return sex;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVipType() {
        return vipType;
    }

    public String getVipValidDate() {
        return vipValidDate;
    }

    public boolean isMale() {
        // Only the exact string "1" counts as male; null, "0", "2" or " 1" all give false, and
        // TextUtils.equals handles a null sex without throwing.
        return TextUtils.equals(sex, "1");
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsDisturb(String isDisturb) {
        this.isDisturb = isDisturb;
    }

    public void setIsReal(String isReal) {
        this.isReal = isReal;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public void setVipValidDate(String vipValidDate) {
        this.vipValidDate = vipValidDate;
    }
}
