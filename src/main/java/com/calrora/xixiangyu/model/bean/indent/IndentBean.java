/*
 * Models one posted activity parsed from JSON and adds display values derived from it. Several
 * getters turn code strings into fixed labels, split delimited strings into lists, or parse
 * numeric strings such as lat, lon and travelDateTime at the moment they are read. The join
 * predicates compare userId with the logged-in id from UserPrefs, so their results depend on who
 * is signed in when they are called. getTipString checks those predicates in a fixed order.
 * getDistance combines this record's coordinates with the current device position held in
 * LocationStore.
 */
package com.calrora.xixiangyu.model.bean.indent;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.calrora.library.util.DateUtils;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.location.LocationStore;
import com.calrora.xixiangyu.model.cache.UserPrefs;
import com.google.gson.annotations.SerializedName;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.Flowable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IndentBean implements Serializable {

    private String id;
    private String title;
    private String content;
    private String theme;
    private String type;
    /**
     * The only numeric field. It is exposed only as text through getAge, and only when showAge
     * allows it.
     */
    private int age;
    private String sex;
    @SerializedName("people_sex")
    private String partnerSex;
    @SerializedName("people_str")
    private String partnerString;
    private String site;
    private String locality;
    @SerializedName("pay_type")
    private String payType;
    private String price;
    private String mark;
    private String photos;
    private String birthday;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("im_id")
    private String imId;
    private String createtime;
    @SerializedName("is_show_age")
    private String showAge;
    @SerializedName("is_have_video")
    private String hasVideo;
    private String nickname;
    @SerializedName("head_img")
    private String avatar;
    @SerializedName("travel_date_str")
    private String travelDateString;
    @SerializedName("travel_date_time")
    private String travelDateTime;
    @SerializedName("trip_mode")
    private String travelMode;
    @SerializedName("play_days")
    private String travelDuring;
    @SerializedName("travel_hope")
    private String travelHope;
    @SerializedName("travel_sense")
    private String travelSense;
    private String lat;
    private String lon;
    @SerializedName("join_status")
    private String joinStatus;
    @SerializedName("join_id")
    private String joinId;
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("is_real")
    private String isReal;
    @SerializedName("gift_id")
    private String giftId;
    @SerializedName("car_icon")
    private String carIcon;
    private String need;    // JSON：xd 为 "1" 可带朋友，js 为 "1" 需要接送
    @SerializedName("vip_type")
    private String vipType;
    @SerializedName("vip_valid_date")
    private String vipValidDate;//VIP到期时间

    public String getVipType() {
        return vipType;
    }

    public String getVipValidDate() {
        return vipValidDate;
    }

    public void setVipValidDate(String vipValidDate) {
        this.vipValidDate = vipValidDate;
    }

    /**
     * Parses need again on every call. The result is false when need is empty, is not valid JSON,
     * or has no xd key, because getString throws JSONException for a missing key. For example,
     * {"xd":"1"} gives true and {"js":"1"} gives false.
     */
    public boolean canWithFriend() {
        if (TextUtils.isEmpty(need)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(need);
            return TextUtils.equals(jsonObject.getString("xd"), "1");
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Works the same way as canWithFriend but reads the js key, so {"js":"1"} gives true.
     */
    public boolean needPickUp() {
        if (TextUtils.isEmpty(need)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(need);
            return TextUtils.equals(jsonObject.getString("js"), "1");
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * The label depends on both the pick-up flag and sex. needPickUp may parse need twice. Any sex
     * value other than the two checked, or no pick-up, returns an empty string.
     */
    public String pickUp() {
        if (needPickUp() && "男".equals(getSex())) {
            return "我接送";
        } else if (needPickUp() && "女".equals(getSex())) {
            return "需要接送";
        }
        return "";
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTheme() {
        return theme;
    }

    /**
     * Maps codes "1" to "8" to short category labels and any other code to the fallback label.
     * getViewTitle uses the same codes with longer titles, so a new code needs a case in both
     * switches.
     */
    public String getType() {
        switch (type) {
            case "1":
                return "运动";
            case "2":
                return "连麦";
            case "3":
                return "旅行";
            case "4":
                return "情感";
            case "5":
                return "游戏";
            case "6":
                return "唱歌";
            case "7":
                return "吃饭";
            case "8":
                return "电影";
            default:
                return "其他";
        }
    }

    /**
     * Checks the raw code "3", not the label from getType, so it keeps working if the labels
     * change.
     */
    public boolean isTravel() {
        return "3".equals(type);
    }

    public String getSex() {
        return sex;
    }

    public String getSite() {
        return site;
    }

    public String getLocality() {
        return locality;
    }

    /**
     * Maps codes "1" to "8" to payment-arrangement labels. An unknown code gives an empty string,
     * unlike getType, which falls back to a label.
     */
    public String getPayType() {
        switch (payType) {
            case "1":
                return "我买单";
            case "2":
                return "AA";
            case "3":
                return "当然你买单";
            case "4":
                return "来回机票我承担";
            case "5":
                return "承担对方2000以内的费用";
            case "6":
                return "承担对方3000以内的费用";
            case "7":
                return "承担对方5000以内的费用";
            case "8":
                return "我承担全部";
            default:
                return "";
        }
    }

    public String getPrice() {
        return price;
    }

    public String getMark() {
        return mark;
    }

    /**
     * Builds a new list on each call. A null or empty photos value passes the filter as nothing
     * and yields an empty list. split takes a regex, so the pipe is escaped. The chain uses no
     * scheduler, so it runs synchronously and the list is full before it is returned. For example,
     * "a.jpg|b.jpg" becomes two full URLs from ImageUrls.getFullImageUrl.
     */
    public List<String> getPhotos() {
        List<String> photoArr = new ArrayList<>();
        Flowable
                .just(photos == null ? "" : photos)
                .filter((Predicate<String>) s -> !TextUtils.isEmpty(s))
                .flatMap(s -> Flowable.fromArray(s.split("\\|")))
                .map(s -> {
                    // Entries that already contain an http: or https: scheme are kept as they are.
                    // Only relative paths are expanded.
                    if (!s.contains("http:") && !s.contains("https:")) {
                        return ImageUrls.getFullImageUrl(s);
                    }
                    return s;
                }).subscribe((Consumer<String>) photoArr::add);
        return photoArr;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Parses the stored string on every call. getDistance checks that lat is non-empty before
     * calling this and getLon.
     */
    public double getLat() {
        return Double.parseDouble(lat);
    }

    public double getLon() {
        return Double.parseDouble(lon);
    }

    public String getImId() {
        return imId;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getPartnerSex() {
        return partnerSex;
    }

    public String getPartnerString() {
        return partnerString;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Returns "--" unless showAge is exactly "1". Otherwise the age is returned as text, for
     * example 25 becomes "25".
     */
    public String getAge() {
        return isShowAge() ? String.valueOf(age) : "--";
    }

    public String getTravelDateString() {
        return travelDateString;
    }

    public String getTravelDateTime() {
        return travelDateTime;
    }

    public String getTravelMode() {
        return travelMode;
    }

    public String getTravelDuring() {
        return travelDuring;
    }

    public String getTravelHope() {
        return travelHope;
    }

    public String getTravelSense() {
        return travelSense;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCarIcon() {
        return carIcon;
    }

    public boolean isShowAge() {
        return "1".equals(showAge);
    }

    public boolean isHasVideo() {
        return "1".equals(hasVideo);
    }

    /**
     * Adds travelSense entries first and then travelHope entries, split on commas. Entries are not
     * trimmed or deduplicated. For example, sense "A,B" and hope "C,A" give [A, B, C, A].
     */
    public List<String> getHope() {
        List<String> content = new ArrayList<>();
        if (!TextUtils.isEmpty(travelSense)) {
            content.addAll(Arrays.asList(travelSense.split(",")));
        }
        if (!TextUtils.isEmpty(travelHope)) {
            content.addAll(Arrays.asList(travelHope.split(",")));
        }
        return content;
    }

    @SuppressLint("DefaultLocale")
    public String getDistance() {
        if (TextUtils.isEmpty(lat)) {
            return "";
        }
        // calculateLineDistance returns straight-line metres between the device position and this
        // record. Dividing by 1000 converts to kilometres, formatted with two decimals. For
        // example, 1234.5 m becomes "1.23 km".
        double distance = AMapUtils.calculateLineDistance(
                new LatLng(LocationStore.getLatitude(), LocationStore.getLongitude()),
                new LatLng(getLat(), getLon()));
        return String.format("%.2f km", distance / 1000);
    }

    /**
     * createtime is in seconds and is scaled to milliseconds, so 1500 becomes 1500000. A null or
     * non-numeric value falls back to the current time.
     */
    public String getCreatetime() {
        return DateUtils.formatRelativeTime(DateUtils.secondsToMillis(createtime), System.currentTimeMillis());
    }

    public String getViewTitle() {
        switch (type) {
            case "1":
                return "监督运动";
            case "2":
                return "连麦会友";
            case "3":
                return "结伴旅行";
            case "4":
                return "情感倾诉";
            case "5":
                return "游戏陪玩";
            case "6":
                return "以歌会友";
            case "7":
                return "一起吃饭";
            case "8":
                return "一起看电影";
            default:
                return "其他";
        }
    }

    /**
     * 获取旅行时间
     *
     * @return time
     */
    public String getTime() {
        // Prefers the numeric travelDateTime, formatted as yyyy-MM-dd. When it is empty, the
        // free-text travelDateString is returned instead, and that may itself be null.
        if (TextUtils.isEmpty(travelDateTime)) {
            return travelDateString;
        }
        return DateUtils.formatTimestamp(Long.parseLong(travelDateTime), "yyyy-MM-dd");
    }

    /**
     * joinStatus codes match the constants in IndentJoinInfo: "0" liked, "1" agreed, "2" rejected,
     * "3" thinking. The predicates without Self apply to a viewer who does not own the record. The
     * isSelf variants apply to the owner.
     */
    public boolean isAgreed() {
        return !isSelf() && "1".equals(getJoinStatus());
    }

    public boolean isInterested() {
        return !isSelf() && "0".equals(getJoinStatus());
    }

    public boolean isThinking() {
        return !isSelf() && "3".equals(getJoinStatus());
    }

    public boolean isRejected() {
        return !isSelf() && "2".equals(getJoinStatus());
    }

    /**
     * TextUtils.equals treats two nulls as equal. So when neither the logged-in id nor userId is
     * set, the record counts as the user's own.
     */
    public boolean isSelf() {
        return TextUtils.equals(UserPrefs.getUserId(), userId);
    }

    /**
     * For a viewer, any non-empty status counts as joined, including codes that no other predicate
     * handles.
     */
    public boolean isJoined() {
        return !isSelf() && !TextUtils.isEmpty(getJoinStatus());
    }

    public String getJoinStatus() {
        return joinStatus;
    }

    public String getJoinId() {
        return joinId;
    }

    /**
     * Owner-side states are checked before viewer-side ones, and a record can match only one side.
     * Only the two rejection states produce text: one tells the owner they refused, the other
     * tells the viewer they were refused.
     */
    public String getTipString() {
        if (isSelfThinking()) {
            return "";
        } else if (isSelfAgreed()) {
            return "";
        } else if (isSelfRejected()) {
            return "您已拒绝对方，本次约会您不能再联系Ta";
        } else if (isThinking()) {
            return "";
        } else if (isRejected()) {
            return "对方已拒绝您，本次约会您不能再联系Ta";
        } else if (isAgreed()) {
        }
        return "";
    }

    /**
     * The owner sees every action only while no join status has been recorded at all.
     */
    public boolean isShowAllButtons() {
        return isSelf() && TextUtils.isEmpty(joinStatus);
    }

    public boolean isSelfThinking() {
        return isSelf() && "3".equals(getJoinStatus());
    }

    public boolean isSelfAgreed() {
        return isSelf() && "1".equals(getJoinStatus());
    }

    public boolean isSelfRejected() {
        return isSelf() && "2".equals(getJoinStatus());
    }

    public String getIsReal() {
        return isReal;
    }

    public void setIsReal(String isReal) {
        this.isReal = isReal;
    }

    /**
     * A null or empty value counts as not verified. Any value other than "0" counts as verified,
     * so both "1" and "2" give true.
     */
    public boolean isReal() {
        if (TextUtils.isEmpty(isReal)) {
            return false;
        }
        return !TextUtils.equals(isReal, "0");
    }

    public String getGiftId() {
        return giftId;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setJoinStatus(String joinStatus) {
        this.joinStatus = joinStatus;
    }

    public void setCarIcon(String carIcon) {
        this.carIcon = carIcon;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
