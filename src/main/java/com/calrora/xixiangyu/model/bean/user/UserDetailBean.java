/*
 * Read-only view of a user's profile as Gson fills it: identity, body and job details, follow
 * counts, VIP and verification state, video, contact, wishes, tag lists with their coded forms,
 * and lists of indents, album photos and gifts. Only relation has a setter, so after parsing every
 * other field keeps what the server sent, and any key missing from the reply leaves its field
 * null, 0 or false.
 */
package com.calrora.xixiangyu.model.bean.user;

import com.calrora.library.gift.bean.GiftBean;
import com.calrora.xixiangyu.model.bean.indent.MyIndentBean;
import com.calrora.xixiangyu.model.bean.photo.AlbumBean;

import java.io.Serializable;
import java.util.List;

/**
 * A user's profile page, the userInfo of UserInfoBean. Gson fills the fields by their own names.
 * Serializable, because the profile tab receives it in its arguments; every list element type is
 * Serializable too.
 */
public class UserDetailBean implements Serializable {

    private String userId;
    private String imId;
    private String nickname;
    private String avatar;
    /** "1" male, "2" female. */
    private String sex;
    /**
     * Primitive, so an absent age reads as 0 rather than null; height, weight and counts stay
     * strings exactly as received.
     */
    private int age;
    private String birthday;
    private String constellation;
    private String height;
    private String weight;
    private String profession;
    private String residence;
    private String introduction;
    private String mark;
    /**
     * Follow and fan counts are strings, not numbers, so they need parsing before any arithmetic.
     */
    private String concernCount;
    private String fans;
    /** 2 means the current user follows this user. */
    private int relation;
    private String vipType;
    private String vipValidDate;
    /**
     * Gson maps this from the key isReal, since the field name is used as-is; the getter is also
     * named isReal.
     */
    private boolean isReal;
    private String videoId;
    private String videoPath;
    private String videoUrl;
    private String carIcon;
    private String contactWay;
    /** "1" hides the contact way. */
    private String isContactWay;
    private String expectTitle;
    private String expectDetail;
    private String emotionAnother;
    /**
     * Tag lists come in pairs, a display list and a single coded or joined string for the same
     * choices, such as satisfaction with satisfactionCode and skill with skillString; this class
     * does nothing to keep the two in step.
     */
    private List<String> satisfaction;
    private String satisfactionCode;
    private List<String> friends;
    private String friendsCode;
    private List<String> skill;
    private String skillString;
    private List<String> study;
    private String studyString;
    /**
     * Any of these three lists is null when the reply omits it, so callers check before iterating.
     */
    private List<MyIndentBean> indent;
    private List<AlbumBean> photoList;
    private List<GiftBean> gift;

    public String getUserId() {
        return userId;
    }

    public String getImId() {
        return imId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getProfession() {
        return profession;
    }

    public String getResidence() {
        return residence;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getMark() {
        return mark;
    }

    public String getConcernCount() {
        return concernCount;
    }

    public String getFans() {
        return fans;
    }

    public int getRelation() {
        return relation;
    }

    public String getVipType() {
        return vipType;
    }

    public String getVipValidDate() {
        return vipValidDate;
    }

    public boolean isReal() {
        return isReal;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getCarIcon() {
        return carIcon;
    }

    public String getContactWay() {
        return contactWay;
    }

    public String getIsContactWay() {
        return isContactWay;
    }

    public String getExpectTitle() {
        return expectTitle;
    }

    public String getExpectDetail() {
        return expectDetail;
    }

    public String getEmotionAnother() {
        return emotionAnother;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show in this bean.
     */
    public List<String> getSatisfaction() {
        return satisfaction;
    }

    public String getSatisfactionCode() {
        return satisfactionCode;
    }

    public List<String> getFriends() {
        return friends;
    }

    public String getFriendsCode() {
        return friendsCode;
    }

    public List<String> getSkill() {
        return skill;
    }

    public String getSkillString() {
        return skillString;
    }

    public List<String> getStudy() {
        return study;
    }

    public String getStudyString() {
        return studyString;
    }

    public List<MyIndentBean> getIndent() {
        return indent;
    }

    public List<AlbumBean> getPhotoList() {
        return photoList;
    }

    public List<GiftBean> getGift() {
        return gift;
    }

    /**
     * Changed locally after following or unfollowing, so the screen reflects it without a reload.
     */
    public void setRelation(int relation) {
        // No check is made on the value, so any int is stored as given.
        this.relation = relation;
    }

    /**
     * One label shown as a tag.
     */
    public static class Label implements Serializable {

        /**
         * Filled only by Gson, as Label has no setter or constructor taking a name.
         */
        private String name;

        public String getName() {
            return name;
        }
    }
}
