/*
 * Gson-mapped record of one nearby user, read by a list adapter. @SerializedName maps the
 * snake_case JSON keys to fields, and most getters return the raw strings. Four getters derive
 * display values instead: age is masked unless shown, the car icon becomes a full image URL,
 * online time becomes relative text, and every item reports the same view type. Serializable lets
 * an instance be put into an Intent or Bundle.
 */
package com.calrora.xixiangyu.model.bean.user;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calrora.library.util.DateUtils;
import com.calrora.xixiangyu.util.ImageUrls;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VicinityUserBean implements MultiItemEntity, Serializable {
    private int age;
    @SerializedName("head_img")
    private String avatar;
    private String birthday;
    @SerializedName("car_icon")
    private String carIcon;
    private String distance;
    @SerializedName("is_have_video")
    private String hasVideo;
    private String introduce;
    @SerializedName("is_real")
    private String isReal;
    /**
     * getAge compares this flag as a string, and only the exact value "1" reveals the age.
     */
    @SerializedName("is_show_age")
    private String isShowAge;
    private String locality;
    private String mark;
    private String nickname;
    @SerializedName("online_time")
    private String onlineTime;
    private int relation;
    private String sex;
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

    /**
     * Returns the age as text only when isShowAge equals "1", so age 25 gives "25". Any other
     * value, including null, gives the placeholder "--", which keeps the stored age hidden.
     */
    public String getAge() {
        if ("1".equals(isShowAge)) {
            return String.valueOf(age);
        }
        return "--";
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * The stored value may hold several paths joined by '|', and only the first becomes a full
     * URL, so "a.png|b.png" resolves "a.png". A null or empty value yields null rather than a URL.
     */
    public String getCarIcon() {
        return TextUtils.isEmpty(this.carIcon) ? null : ImageUrls.getFullImageUrl(carIcon.split("\\|")[0]);
    }

    public String getDistance() {
        return distance;
    }

    public String getHasVideo() {
        return hasVideo;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getIsReal() {
        return isReal;
    }

    public String getIsShowAge() {
        return isShowAge;
    }

    public String getLocality() {
        return locality;
    }

    public String getMark() {
        return mark;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * onlineTime holds whole seconds as decimal text. It is multiplied by 1000 to get milliseconds
     * and formatted relative to now, with "yyyy-MM-dd" passed as the date pattern. A null or
     * non-numeric value makes Long.parseLong throw NumberFormatException.
     */
    public String getOnlineTime() {
        return DateUtils.formatRelativeTime(Long.parseLong(onlineTime) * 1000, System.currentTimeMillis(), "yyyy-MM-dd", 5 * 10000);
    }

    public int getRelation() {
        return relation;
    }

    public String getSex() {
        return sex;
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

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCarIcon(String carIcon) {
        this.carIcon = carIcon;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setHasVideo(String hasVideo) {
        this.hasVideo = hasVideo;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setIsReal(String isReal) {
        this.isReal = isReal;
    }

    public void setIsShowAge(String isShowAge) {
        this.isShowAge = isShowAge;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnlineTime(String onlineTime) {
        this.onlineTime = onlineTime;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    /**
     * Every instance reports type 0, so a multi-item adapter renders all nearby users with one
     * layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
