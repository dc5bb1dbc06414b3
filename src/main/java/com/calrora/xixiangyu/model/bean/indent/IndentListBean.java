/*
 * Holds one list entry parsed by Gson, where the snake_case JSON keys are mapped onto fields
 * through @SerializedName. Most getters return a field as it is. Several others build display
 * values from the raw text: "1" flags become booleans, age is masked, the pay-type code becomes a
 * label, dates are formatted, and the "|"-joined photos string becomes lists of image URLs. It
 * implements MultiItemEntity so a multi-type adapter can show it, and Serializable so a whole
 * entry can be passed along.
 */
package com.calrora.xixiangyu.model.bean.indent;

import android.text.TextUtils;

import com.amap.api.maps2d.model.LatLng;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calrora.library.util.DateUtils;
import com.calrora.xixiangyu.util.ImageUrls;
import com.google.gson.annotations.SerializedName;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.Flowable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IndentListBean implements MultiItemEntity, Serializable {

    @SerializedName("head_img")
    private String avatar;
    private int age;
    private String birthday;
    @SerializedName("car_icon")
    private String carIcon;
    private String content;
    @SerializedName("createtime")
    private String createTime;
    /**
     * Filled from the JSON "distance" key or setDistance and returned unchanged by getDistance().
     * The overload getDistance(LatLng) ignores this field and computes a value from lat and lon
     * instead.
     */
    private double distance;
    private String id;
    @SerializedName("is_have_gift")
    private String isHaveGift;
    @SerializedName("is_have_video")
    private String isHaveVideo;
    @SerializedName("is_real")
    private String isReal;
    @SerializedName("is_show_age")
    private String isShowAge;
    /**
     * Coordinates are kept as text and parsed again on every getLat and getLon call, so bad text
     * only fails when a coordinate is read.
     */
    private String lat;
    private String locality;
    private String lon;
    private String mark;
    private String nickname;
    @SerializedName("pay_type")
    private String payType;
    private String photos;
    private int recommend;
    private String sex;
    private String site;
    private String theme;
    private String title;
    @SerializedName("travel_date_str")
    private String travelDateStr;
    @SerializedName("travel_date_time")
    private String travelDateTime;
    @SerializedName("travel_sense")
    private String travelSense;
    private String type;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("vip_type")
    private String vipType;
    @SerializedName("vip_valid_date")
    private String vipValidDate;

    public String getAge() {
        // The int age is always stored but shown only when the isShowAge flag is exactly "1". For
        // example, age 25 with a flag of "0" or null returns "--".
        return isShowAge() ? String.valueOf(age) : "--";
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCarIcon() {
        return carIcon;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDateString() {
        // travelDateStr must not be null, because isEmpty is called on it. When it is empty,
        // travelDateTime must be numeric text for Long.parseLong, and that value is formatted with
        // the pattern "yyyy.MM.dd". When it is not empty, it is returned unchanged and
        // travelDateTime is not read.
        return travelDateStr.isEmpty() ? DateUtils.formatTimestamp(Long.parseLong(travelDateTime), "yyyy.MM.dd") : travelDateStr;
    }

    public String getDistance(LatLng ownLatLng) {
        // A null or empty lat returns "" before anything is parsed. Otherwise both lat and lon are
        // parsed, so a non-empty lat paired with a null or non-numeric lon throws. The float from
        // AMapUtils is concatenated with the suffix "km·".
        return TextUtils.isEmpty(lat) ? "" : com.amap.api.maps2d.AMapUtils.calculateLineDistance(ownLatLng, new LatLng(getLat(), getLon())) + "km·";
    }

    public String getId() {
        return id;
    }

    public String getIsHaveGift() {
        return isHaveGift;
    }

    public String getIsHaveVideo() {
        return isHaveVideo;
    }

    public String getIsReal() {
        return isReal;
    }

    public String getIsShowAge() {
        return isShowAge;
    }

    public double getLat() {
        // Double.parseDouble throws NullPointerException for null and NumberFormatException for ""
        // or any non-numeric text.
        return Double.parseDouble(lat);
    }

    public String getLocality() {
        return locality;
    }

    public double getLon() {
        return Double.parseDouble(lon);
    }

    public String getMark() {
        return mark;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPayType() {
        // A String switch throws NullPointerException when payType is null, so payType must be
        // set. Codes "1" through "7" each get their own label, and every other value, such as "0",
        // "8" or "", falls to the default label.
        switch (payType) {
            case "1":
                return "我买单";
            case "2":
                return "AA";
            case "3":
                return "当然你买单";
            case "4":
                return "我承担全部";
            case "5":
                return "来回机票我承担";
            case "6":
                return "承担对方2000以内的费用";
            case "7":
                return "承担对方3000以内的费用";
            default:
                return "承担对方5000以内的费用";
        }
    }

    // 以"|"分隔
    public List<String> getPhotos() {
        List<String> photoList = new ArrayList<>();
        // Flowable.just with no scheduler runs the filter, split, map and subscribe steps on the
        // calling thread, so the list is complete before it is returned. Null and "" both end as
        // an empty list. The pipe is escaped because split takes a regex. For example,
        // "a.jpg|b.jpg" gives two entries, each passed to getOssUrl with "!600X600". "a||b" keeps
        // an empty middle piece, while a trailing pipe is dropped by split.
        Flowable.just(photos == null ? "" : photos)
                .filter((Predicate<String>) v -> !TextUtils.isEmpty(v))
                .flatMap(v -> Flowable.fromArray(v.split("\\|")))
                .map(v -> ImageUrls.getOssUrl(v, "!600X600"))
                .subscribe((Consumer<String>) photoList::add);
        return photoList;
    }

    public String getPublishTime() {
        // createTime holds seconds. Multiplying by 1000 puts it on the same millisecond scale as
        // currentTimeMillis, so "1500000000" becomes 1500000000000. Null or non-numeric text falls
        // back to the current time.
        return DateUtils.formatRelativeTime(DateUtils.secondsToMillis(createTime), System.currentTimeMillis(), "MM-dd");
    }

    public List<String> getRealSizeImages() {
        List<String> photoList = new ArrayList<>();
        // Uses the same split as getPhotos but maps each piece through getFullImageUrl, so index i
        // in both lists refers to the same photo.
        Flowable.just(photos == null ? "" : photos)
                .filter((Predicate<String>) v -> !TextUtils.isEmpty(v))
                .flatMap(v -> Flowable.fromArray(v.split("\\|")))
                .map((Function<String, String>) ImageUrls::getFullImageUrl)
                .subscribe((Consumer<String>) photoList::add);

        return photoList;
    }

    public int getRecommend() {
        return recommend;
    }

    public String getSex() {
        return sex;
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

    public String getTravelDateStr() {
        return travelDateStr;
    }

    public String getTravelDateTime() {
        return travelDateTime;
    }

    public String getTravelSense() {
        return travelSense;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVipType() {
        return vipType;
    }

    public String getVipValidDate() {
        return vipValidDate;
    }

    public boolean isHaveGift() {
        // True only for exactly "1". The literal is the receiver of equals, so a null flag gives
        // false instead of throwing.
        return "1".equals(isHaveGift);
    }

    public boolean isHaveVideo() {
        return "1".equals(isHaveVideo);
    }

    /**
     * 是否为真实用户
     */
    public boolean isReal() {
        // Null or empty gives false, and any other value except "0", such as "1" or "2", gives
        // true. Most of the other flags instead require exactly "1".
        if (TextUtils.isEmpty(isReal)) return false;
        return !TextUtils.equals(isReal, "0");
    }

    public boolean isShowAge() {
        return "1".equals(isShowAge);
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsHaveGift(String isHaveGift) {
        this.isHaveGift = isHaveGift;
    }

    public void setIsHaveVideo(String isHaveVideo) {
        this.isHaveVideo = isHaveVideo;
    }

    public void setIsReal(String isReal) {
        this.isReal = isReal;
    }

    public void setIsShowAge(String isShowAge) {
        this.isShowAge = isShowAge;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public void setTravelDateStr(String travelDateStr) {
        this.travelDateStr = travelDateStr;
    }

    public void setTravelDateTime(String travelDateTime) {
        this.travelDateTime = travelDateTime;
    }

    public void setTravelSense(String travelSense) {
        this.travelSense = travelSense;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public void setVipValidDate(String vipValidDate) {
        this.vipValidDate = vipValidDate;
    }

    public double getDistance() {
        return distance;
    }

    @Override
    public int getItemType() {
        // Every instance reports item type 0, so a multi-item adapter treats all entries as a
        // single view type.
        return 0;
    }
}
