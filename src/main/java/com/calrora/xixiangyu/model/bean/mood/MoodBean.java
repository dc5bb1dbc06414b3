/*
 * Models one feed post as a MultiItemEntity filled by Gson from snake_case JSON and derives
 * display values from raw string fields. The photos string packs image paths separated by '|' and,
 * when a video id is set, ends with the video path, which getCover, getVideoPath, isVideo and
 * getPhotoList slice apart. Indent photos are a separate '|' list turned into sized or raw URL
 * lists through synchronous Flowable chains. Type, payType and isReal are codes mapped to labels,
 * icons and flags, and relation is changed locally by follow and unFollow.
 */
package com.calrora.xixiangyu.model.bean.mood;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calrora.library.util.DateUtils;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.ImageUrls;
import com.calrora.xixiangyu.util.UserStatusChecks;
import com.calrora.xixiangyu.model.bean.system.BannarBean;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Flowable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoodBean implements MultiItemEntity, Serializable {

    private String id;
    private String type;
    @SerializedName("user_id")
    private String userId;
    private String title;
    @SerializedName("photo_wall")
    private String photos;
    private String location;
    private String status;
    @SerializedName("createtime")
    private String createTime;
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("gift_num")
    private String giftNum;
    @SerializedName("cmt_num")
    private String cmtNum;
    @SerializedName("like_num")
    private String likeNum;
    @SerializedName("is_like")
    private String likeStatus;
    private String nickname;
    @SerializedName("head_img")
    private String avatar;

    private String sex;
    private String birthday;
    private int age;
    @SerializedName("user_video_id")
    private String userVideoId;
    @SerializedName("im_id")
    private String imId;
    @SerializedName("is_show_age")
    private String isShowAge;
    @SerializedName("vip_type")
    private String vipType;
    @SerializedName("vip_valid_date")
    private String vipValidDate;
    private int relation;
    private List<CommentaryBean> cmt;

    @SerializedName("background_img")
    private String backgroundImage;
    @SerializedName("car_icon")
    private String carIcon;

    private String mark;

    @SerializedName("indent_title")
    private String indentTitle;//约会标题
    @SerializedName("indent_site")
    private String indentSite;//约会地点
    @SerializedName("indent_content")
    private String indentContent;//约会内容
    @SerializedName("indent_photos")
    private String indentPhotos;
    @SerializedName("indent_type")
    private String indentType;
    @SerializedName("pay_type")
    private String payType;//约会方式
    @SerializedName("travel_date_str")
    private String travelDateStr;//约会时间字符串
    @SerializedName("travel_date_time")
    private String travelDateTime;//约会事件时间戳
    @SerializedName("indent_id")
    private String indentId;
    @SerializedName("locality")
    private String locality;//城市
    @SerializedName("is_real")
    private String isReal;//是否认证  0否 1是
    /**
     * Has no SerializedName, so Gson matches a JSON key spelled like the field name.
     */
    private BannarBean bannarBean;
    @SerializedName("recommend")
    private int recommend;//是否是推荐图片







    /**
     * Sets relation to 2, which isFollowed reads as true; the change stays on this object.
     */
    public void follow() {
        relation = 2;
    }

    /**
     * 获取动态的条目类型，本方法不生效
     *
     * @return 返回Integer
     */
    @Override
    public int getItemType() {
        // Every post reports type 0, so an adapter keyed on item type sees the same type for all
        // posts.
        return 0;
    }


    public String getAgeString() {
        // Type "6" always shows the age; otherwise isShowAge must be exactly "1", else "--" is
        // shown. With age 25, type "2" and isShowAge "0" give "--", while type "6" gives "25".
        return TextUtils.equals(type, "6") ? String.valueOf(age) : TextUtils.equals(isShowAge, "1")? String.valueOf(age) : "--";
    }

    public String getAvatar() {
        return avatar;
    }

    public BannarBean getBannarBean() {
        return bannarBean;
    }

    public String getCarIcon() {
        return carIcon;
    }

    public List<CommentaryBean> getCmt() {
        return cmt;
    }

    public String getCmtNum() {
        return cmtNum;
    }

    public String getCover() {
        if (!TextUtils.isEmpty(photos) && !TextUtils.isEmpty(videoId)) {
            // Takes everything before the last '|', e.g. "a.jpg|b.mp4" gives "a.jpg"; with no '|'
            // lastIndexOf is -1 and substring throws StringIndexOutOfBoundsException. When photos
            // or videoId is empty the literal text "null" is returned, not a null reference.
            return photos.substring(0, photos.lastIndexOf("|"));
        } else return "null";
    }

    public String getCreateTime() {
        // Seconds to milliseconds, as in CommentaryBean. Null or non-numeric text falls back to the
        // current time.
        return DateUtils.formatRelativeTime(DateUtils.secondsToMillis(createTime),System.currentTimeMillis(), "yyyy-MM-dd", 50000);
    }

    public String getDateString() {
        // Prefers travelDateStr and only when it is empty parses travelDateTime as a long to
        // format as yyyy.MM.dd; a null travelDateStr throws NullPointerException and non-numeric
        // travelDateTime throws NumberFormatException.
        return travelDateStr.isEmpty() ? DateUtils.formatTimestamp(Long.parseLong(travelDateTime), "yyyy.MM.dd") : travelDateStr;
    }

    public Drawable getDrawable(Context context) {
        // Types 1 to 3 get the pictures icon and type 4 the video icon, each given 12dp square
        // bounds because a fetched drawable has none; other types return null, and a null type
        // throws NullPointerException in the string switch.
        switch (type) {
            case "1":
            case "2":
            case "3":
                Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_mood_pictures);
                drawable.setBounds(0, 0, DisplayUtils.dpToPx(12.0F), DisplayUtils.dpToPx(12.0F));
                return drawable;
            case "4":
                Drawable drawable1 = ContextCompat.getDrawable(context, R.mipmap.ic_mood_video);
                drawable1.setBounds(0, 0, DisplayUtils.dpToPx(12.0F), DisplayUtils.dpToPx(12.0F));
                return drawable1;

            default:
                return null;
        }
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getId() {
        return id;
    }

    public String getImId() {
        return imId;
    }

    public String getIndentContent() {
        return indentContent;
    }

    public String getIndentId() {
        return indentId;
    }

    public String getIndentPhotos() {
        return indentPhotos;
    }

    public String getIndentSite() {
        return indentSite;
    }

    public String getIndentTitle() {
        return indentTitle;
    }

    public String getIndentType() {
        return indentType;
    }

    public String getIsReal() {
        return isReal;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public String getLikeStatus() {
        return likeStatus;
    }

    public String getLocality() {
        return locality;
    }

    public String getLocation() {
        return location;
    }

    public String getMark() {
        return mark;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTypeMode() {
        // Maps codes 1 to 7 to fixed labels; any other value, empty text included, falls to the
        // default label, and a null payType throws NullPointerException in the switch.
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

    public List<String> getPhotoList() {
        // A video post yields just the cover; otherwise photos is split on an escaped '|' because
        // split takes a regex, e.g. "a|b|c" gives three paths while "a|b|" gives two since
        // trailing empties are dropped. Empty photos give an empty list.
        List<String> paths = new ArrayList<>();
        if (isVideo()) {
            paths.add(getCover());
        } else if (!TextUtils.isEmpty(photos)) {
            paths.addAll(Arrays.asList(photos.split("\\|")));
        }
        return paths;
    }

    public List<String> getPhotos() {
        List<String> paths = new ArrayList<>();
        // Flowable.just has no scheduler, so the chain runs on the calling thread and paths is
        // filled before returning. Null indent photos become empty text that the filter drops,
        // giving an empty list; otherwise each '|'-separated path goes through ImageUrls.getOssUrl
        // with "!600X600" as its second argument.
        Flowable.just(indentPhotos == null ? "" : indentPhotos)
                .filter(photo -> !TextUtils.isEmpty(photo))
                .flatMap(photo -> Flowable.fromArray(photo.split("\\|")))
                .map(s -> ImageUrls.getOssUrl(s,"!600X600"))

                .subscribe(paths::add);
        return paths;
    }

    public List<String> getRealSizeImages() {
        List<String> paths = new ArrayList<>();
        // Same synchronous split as getPhotos but keeps the raw paths without passing them to
        // ImageUrls.
        Flowable.just(indentPhotos == null ? "" : indentPhotos)
                .filter(photo -> !TextUtils.isEmpty(photo))
                .flatMap(photo -> Flowable.fromArray(photo.split("\\|")))
                .subscribe(paths::add);
        return paths;
    }

    public int getRecommend() {
        return recommend;
    }

    public int getRelation() {
        return relation;
    }

    public String getSex() {
        return sex;
    }

    public String getTag() {
        // Codes 1 to 5 map to fixed action labels and other non-zero types to empty text; type "0"
        // shows location, or empty text when it is empty. A null type passes the first check and
        // then throws NullPointerException in the switch.
        if (!"0".equals(type)) {
            switch (type) {
                case "1":
                    return "更新了形象照";
                case "2":
                    return "上传了照片";
                case "3":
                    return "上传了精华照片";
                case "4":
                    return "上传形象视频";
                case "5":
                    return "约会现场";
                default:
                    return "";
            }
        } else if (!TextUtils.isEmpty(location)) return location;
        else return "";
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

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserVideoId() {
        return userVideoId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoPath() {
        // Takes everything after the last '|', e.g. "a.jpg|b.mp4" gives "b.mp4"; with no '|'
        // lastIndexOf is -1, so the whole string comes back. Empty photos or videoId give empty
        // text.
        if (!TextUtils.isEmpty(photos) && !TextUtils.isEmpty(videoId)) {
            return photos.substring(photos.lastIndexOf("|") + 1, photos.length());
        } else return "";
    }

    public String getVipType() {
        return vipType;
    }

    public String getVipValidDate() {
        return vipValidDate;
    }

    public boolean isAuthVideo() {
        return TextUtils.equals("4", type);
    }

    public boolean isFollowed() {
        // Relation codes 2 and 3 both count as following.
        return relation == 2 || relation == 3;
    }

    public boolean isMale() {
        return TextUtils.equals(sex, "1");
    }

    public boolean isPrivacy() {
        // True only for type "3" posts whose owner differs from the current user as judged by
        // UserStatusChecks, so owners still see their own.
        return !UserStatusChecks.isCurrentUserId(userId) && "3".equals(type);
    }

    public boolean isReal() {
        // Null, empty or "0" count as not verified; any other value, not just "1", counts as
        // verified.
        if (TextUtils.isEmpty(isReal)) return false;
        return !TextUtils.equals(isReal, "0");
    }

    public boolean isVideo() {
        // Requires a non-empty videoId and a non-empty getVideoPath result; photos ending in '|'
        // give an empty tail and so count as not video.
        return !TextUtils.isEmpty(videoId) && !TextUtils.isEmpty(getVideoPath());
    }

    public void setBannarBean(BannarBean bannarBean) {
        this.bannarBean = bannarBean;
    }

    public void setCarIcon(String carIcon) {
        this.carIcon = carIcon;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public void setIndentContent(String indentContent) {
        this.indentContent = indentContent;
    }

    public void setIndentId(String indentId) {
        this.indentId = indentId;
    }

    public void setIndentPhotos(String indentPhotos) {
        this.indentPhotos = indentPhotos;
    }

    public void setIndentSite(String indentSite) {
        this.indentSite = indentSite;
    }

    public void setIndentTitle(String indentTitle) {
        this.indentTitle = indentTitle;
    }

    public void setIndentType(String indentType) {
        this.indentType = indentType;
    }

    public void setIsReal(String real) {
        isReal = real;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public void setLikeStatus(String likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public void setTravelDateStr(String travelDateStr) {
        this.travelDateStr = travelDateStr;
    }

    public void setTravelDateTime(String travelDateTime) {
        this.travelDateTime = travelDateTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints identity, media, user and count fields plus the comment list via its own
        // toString; the indent, pay type, travel date, locality, isReal, car icon, mark, banner
        // and recommend fields are not printed.
        return "MoodBean{" +
                "id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", userId='" + userId + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", backgroundImage='" + backgroundImage + '\'' +
                ", title='" + title + '\'' +
                ", photos='" + photos + '\'' +
                ", location='" + location + '\'' +
                ", status='" + status + '\'' +
                ", createTime='" + createTime + '\'' +
                ", videoId='" + videoId + '\'' +
                ", giftNum='" + giftNum + '\'' +
                ", cmtNum='" + cmtNum + '\'' +
                ", likeNum='" + likeNum + '\'' +
                ", likeStatus='" + likeStatus + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", age=" + age +
                ", userVideoId='" + userVideoId + '\'' +
                ", imId='" + imId + '\'' +
                ", isShowAge='" + isShowAge + '\'' +
                ", vipType='" + vipType + '\'' +
                ", vipValidDate='" + vipValidDate + '\'' +
                ", relation=" + relation +
                ", cmt=" + cmt +
                '}';
    }



    /**
     * Resets relation to 0, which isFollowed reads as false; a relation of 3 is cleared to 0 as
     * well.
     */
    public void unFollow() {
        relation = 0;
    }


}
