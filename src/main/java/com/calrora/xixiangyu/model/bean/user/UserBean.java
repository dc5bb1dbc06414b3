/*
 * Holds one user's profile, tokens, VIP state and counters as a single object that Gson fills from
 * JSON and Room stores in the users table. SerializedName maps snake_case JSON keys, and
 * ColumnInfo names only the columns that differ from the field names. Fields marked Ignore travel
 * in JSON but never reach the table, so a user read back from Room has them null or 0. Two
 * accessors reshape values: money loses its fraction in both getter and setter, and
 * getVipValidDate turns an empty date into "0".
 */
package com.calrora.xixiangyu.model.bean.user;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * user_id is both the primary key and a unique index, so the users table can never hold two rows
 * with the same user_id.
 */
@Entity(
        indices = @Index(value = {"user_id"}, unique = true),
        tableName = "users")
public class UserBean implements Serializable {

    // These six fields carry no annotations, so under default naming the JSON key and the column
    // both equal the Java name. This is how is_open_cmt matches its snake_case key.
    private String lat;
    private String lon;
    private String concernCount;
    private String locality;
    private String sex;
    private String is_open_cmt;

    // The primary key: Room declares this column NOT NULL and refuses an insert without an id. The
    // user_id name is what the index above refers to.
    @SerializedName("user_id")
    @ColumnInfo(name = "user_id")
    @PrimaryKey
    @NonNull
    private String userId;

    // This and the next four fields use one snake_case name for both the JSON key and the column.
    // Other stored fields keep their Java names as column names.
    @SerializedName("im_id")
    @ColumnInfo(name = "im_id")
    private String imId;

    @SerializedName("user_token")
    @ColumnInfo(name = "user_token")
    private String userToken;

    @SerializedName("vip_type")
    @ColumnInfo(name = "vip_type")
    private String vipType;

    @SerializedName("vip_valid_date")
    @ColumnInfo(name = "vip_valid_date")
    private String vipValidDate;

    @SerializedName("im_token")
    @ColumnInfo(name = "im_token")
    private String imToken;

    @SerializedName("is_real")
    private String isReal;

    // The JSON key real_img fills realNameStatus, while the column keeps the name realNameStatus.
    @SerializedName("real_img")
    private String realNameStatus;

    @SerializedName("is_distance")
    private String isDistance;

    @SerializedName("suspend_time")
    private String suspendTime;

    @SerializedName("video_id")
    private String videoId;

    @SerializedName("video_path")
    private String videoPath;

    // Stays 0 when the JSON lacks this key, so 0 also stands for missing data.
    private int isReceive;

    // Ignore keeps this out of the users table. It arrives from JSON but is null again on any user
    // read back from Room.
    @SerializedName("is_call_disturb")
    @Ignore
    private String isCallDisturb;

    private String status;

    private String isUserInfo;

    @SerializedName("vip_name")
    private String vipName;

    @SerializedName("is_im_disturb")
    private String isImDisturb;

    private String carCheckStatus;

    private String videoCheckStatus;

    private String fansCount;

    private String friendCount;

    @Ignore
    private int isDefaultHead;

    // The JSON key head_img fills avatar, while the column is named avatar.
    @SerializedName("head_img")
    private String avatar;

    // Read this only through getMoney, which trims the fraction whichever path filled the field.
    private String money;

    private String nickname;

    // This and most fields below are Ignore and exist only on JSON-built objects.
    // contactInformation and background are the exceptions that Room stores.
    @SerializedName("is_show_age")
    @Ignore
    private String isShowAge;

    @Ignore
    private String height;

    // age and birthday are stored side by side and set independently. Nothing here derives one
    // from the other.
    private int age;
    private String birthday;

    @Ignore
    private String profession;

    // study, the three emotion fields, privatePhoto, publicPhoto and expert all read from JSON
    // keys with different names. Match server data by the SerializedName value, not the field
    // name.
    @SerializedName("learn_skills")
    @Ignore
    private String study;

    @SerializedName("love_views")
    @Ignore
    private String emotionLove;

    @SerializedName("partner_views")
    @Ignore
    private String emotionAnother;

    @SerializedName("sexual_views")
    @Ignore
    private String emotionSex;

    // Unlike the profile fields around it, this field is not Ignore, so Room stores it under the
    // column contactInformation.
    @SerializedName("contact_way")
    private String contactInformation;

    @SerializedName("per_address")
    @Ignore
    private String residence;

    @Ignore
    private String income;

    @Ignore
    private String introduce;

    @Ignore
    private String weight;

    @SerializedName("photo_secret")
    @Ignore
    private String privatePhoto;

    @SerializedName("photo_open")
    @Ignore
    private String publicPhoto;

    @Ignore
    private int freeSendMsgNum;

    @SerializedName("have_skills")
    @Ignore
    private String expert;

    // background is stored in the table, while the two award fields after it are not.
    @SerializedName("background_img")
    private String background;

    @Ignore
    private String perfectInfoAwardVip;

    @Ignore
    private int perfectInfoAward;

    // Returns 0 for every user loaded from Room, because the field is Ignore.
    public int getIsDefaultHead() {
        return isDefaultHead;
    }

    public int getAge() {
        return age;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public String getExpert() {
        return expert;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHeight() {
        return height;
    }

    public String getStudy() {
        return study;
    }

    public String getIncome() {
        return income;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getResidence() {
        return residence;
    }

    public String getWeight() {
        return weight;
    }

    public String getBackground() {
        return background;
    }

    // Returns only the integer part of the amount
    public String getMoney() {
        // Gson writes the field directly, bypassing setMoney, so the fraction is cut again here.
        // It truncates and never rounds: "9.99" gives "9" and ".5" gives "". It returns
        // null while money is null.
        if (money != null && money.contains(".")) {
            return money.split("\\.")[0];
        }
        return money;
    }

    public int getFreeSendMsgNum() {
        return freeSendMsgNum;
    }

    public String getNickname() {
        return nickname;
    }

    public String getVipName() {
        return vipName;
    }

    public String getUserToken() {
        return userToken;
    }

    // Only "1" counts as male. "0", "2", null and "" all return false, so false does not mean the
    // sex is known.
    public boolean isMale() {
        return TextUtils.equals(sex, "1");
    }

    public String getIsReal() {
        return isReal;
    }

    public String getSex() {
        return sex;
    }

    public String getIsDistance() {
        return isDistance;
    }

    public String getIsUserInfo() {
        return isUserInfo;
    }

    public String getStatus() {
        return status;
    }

    public String getLocality() {
        return locality;
    }

    public String getVipType() {
        return vipType;
    }

    // null or "" gives "0", so callers never receive null here. Any other value passes through
    // unchanged.
    public String getVipValidDate() {
        return TextUtils.isEmpty(vipValidDate) ? "0" : vipValidDate;
    }

    // NonNull is only a contract here. Gson writes the field directly, so an object built from
    // JSON that lacks user_id still returns null.
    @NonNull
    public String getUserId() {
        return userId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProfession() {
        return profession;
    }

    public String getEmotionLove() {
        return emotionLove;
    }

    public String getEmotionAnother() {
        return emotionAnother;
    }

    public String getEmotionSex() {
        return emotionSex;
    }

    public String getPerfectInfoAwardVip() {
        return perfectInfoAwardVip;
    }

    public int getPerfectInfoAward() {
        return perfectInfoAward;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getRealNameStatus() {
        return realNameStatus;
    }

    public String getSuspendTime() {
        return suspendTime;
    }

    public String getIs_open_cmt() {
        return is_open_cmt;
    }

    public String getIsCallDisturb() {
        return isCallDisturb;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public String getIsShowAge() {
        return isShowAge;
    }

    public String getIsImDisturb() {
        return isImDisturb;
    }

    public String getCarCheckStatus() {
        return carCheckStatus;
    }

    public String getVideoCheckStatus() {
        return videoCheckStatus;
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getFriendCount() {
        return friendCount;
    }

    public String getPrivatePhoto() {
        return privatePhoto;
    }

    public String getPublicPhoto() {
        return publicPhoto;
    }

    public String getConcernCount() {
        return concernCount;
    }

    public String getImId() {
        return imId;
    }

    public String getImToken() {
        return imToken;
    }

    // height is Ignore, so this and the other setters of Ignore fields change only the in-memory
    // object. A save and reload through Room drops the change.
    public void setHeight(String height) {
        this.height = height;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setResidence(String residence) {
        this.residence = residence;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setIsShowAge(String isShowAge) {
        this.isShowAge = isShowAge;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public void setStudy(String study) {
        this.study = study;
    }

    public void setEmotionSex(String emotionSex) {
        this.emotionSex = emotionSex;
    }

    public void setEmotionLove(String emotionLove) {
        this.emotionLove = emotionLove;
    }

    public void setEmotionAnother(String emotionAnother) {
        this.emotionAnother = emotionAnother;
    }

    // Keeps only the integer part of the amount
    public void setMoney(String money) {
        // A null argument stays null. "120.00" is stored as "120", and "1.2.3" gives "1", because
        // everything from the first dot is dropped.
        if (money != null && money.contains(".")) {
            this.money = money.split("\\.")[0];
        } else {
            this.money = money;
        }
    }

    public void setPrivatePhoto(String privatePhoto) {
        this.privatePhoto = privatePhoto;
    }

    public void setPublicPhoto(String publicPhoto) {
        this.publicPhoto = publicPhoto;
    }

    public void setPerfectInfoAwardVip(String perfectInfoAwardVip) {
        this.perfectInfoAwardVip = perfectInfoAwardVip;
    }

    public void setFriendCount(String friendCount) {
        this.friendCount = friendCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public void setSuspendTime(String suspendTime) {
        this.suspendTime = suspendTime;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setConcernCount(String concernCount) {
        this.concernCount = concernCount;
    }

    public void setIsUserInfo(String isUserInfo) {
        this.isUserInfo = isUserInfo;
    }

    public void setIsImDisturb(String isImDisturb) {
        this.isImDisturb = isImDisturb;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setIsDistance(String isDistance) {
        this.isDistance = isDistance;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIs_open_cmt(String is_open_cmt) {
        this.is_open_cmt = is_open_cmt;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    // There is no range check: any int, including a negative one, is stored as given.
    public void setAge(int age) {
        this.age = age;
    }

    public void setRealNameStatus(String realNameStatus) {
        this.realNameStatus = realNameStatus;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setIsCallDisturb(String isCallDisturb) {
        this.isCallDisturb = isCallDisturb;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    // Storing null or "" here still makes getVipValidDate return "0".
    public void setVipValidDate(String vipValidDate) {
        this.vipValidDate = vipValidDate;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    // The id is the table key, so changing it on a loaded user points later writes at a different
    // row rather than renaming the old one.
    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public void setIsReal(String isReal) {
        this.isReal = isReal;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoCheckStatus(String videoCheckStatus) {
        this.videoCheckStatus = videoCheckStatus;
    }

    public void setCarCheckStatus(String carCheckStatus) {
        this.carCheckStatus = carCheckStatus;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPerfectInfoAward(int perfectInfoAward) {
        this.perfectInfoAward = perfectInfoAward;
    }

    public void setIsDefaultHead(int isDefaultHead) {
        this.isDefaultHead = isDefaultHead;
    }

    // freeSendMsgNum is Ignore, so a value set here does not survive a Room round trip.
    public void setFreeSendMsgNum(int freeSendMsgNum) {
        this.freeSendMsgNum = freeSendMsgNum;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    // imToken is stored under im_token, so unlike the Ignore fields it survives saving and
    // reloading the user.
    public void setImToken(String imToken) {
        this.imToken = imToken;
    }
}
