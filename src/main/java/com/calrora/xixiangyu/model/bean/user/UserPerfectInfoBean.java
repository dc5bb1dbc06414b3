/*
 * A draft of the user's profile held as plain fields with one getter and one setter each. No
 * setter checks or converts its value, so whatever a step passes, null included, is kept as is.
 * Because no field carries @SerializedName, Gson writes each field name, hight and wight included,
 * as its JSON key. Renaming a field therefore changes the stored key, and a draft saved under the
 * old name no longer fills it.
 */
package com.calrora.xixiangyu.model.bean.user;

import com.calrora.xixiangyu.model.bean.infomation.PeopleExpectBean;

import java.io.Serializable;
import java.util.List;

/**
 * The profile draft built step by step while signing up. It is kept as Gson JSON in the system
 * prefs and sent in one request at the end. Every value is a string as entered; sex is "1" or
 * "2" and isHide "1" or "0".
 */
public class UserPerfectInfoBean implements Serializable {

    /**
     * Each field is null until its step calls the matching setter.
     */
    private String userNick;
    private String sex;
    private String birthday;
    private String hight;
    private String wight;
    private String headImg;
    private String city;
    private String profession;
    private String introduce;
    private String weixinCode;
    private String isHide;
    /**
     * Held as one nested object from PeopleExpectBean and serialized along with the draft.
     */
    private PeopleExpectBean.ExpectDetailBean expectDetailBean;
    /**
     * A list of labels whose isSelect flag is saved with each entry, so the selection survives the
     * round trip through the prefs.
     */
    private List<UserPerfectLebleBean> meetingAddress;
    private List<UserPerfectLebleBean> satisfiedLocation;

    public String getUserNick() {
        return userNick;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getHight() {
        return hight;
    }

    public String getWight() {
        return wight;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getCity() {
        return city;
    }

    public String getProfession() {
        return profession;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getWeixinCode() {
        return weixinCode;
    }

    public String getIsHide() {
        return isHide;
    }

    public PeopleExpectBean.ExpectDetailBean getExpectDetailBean() {
        return expectDetailBean;
    }

    /**
     * Returns the list that was set, not a copy, so changes made through it alter the draft
     * directly.
     */
    public List<UserPerfectLebleBean> getMeetingAddress() {
        return meetingAddress;
    }

    public List<UserPerfectLebleBean> getSatisfiedLocation() {
        return satisfiedLocation;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setHight(String hight) {
        this.hight = hight;
    }

    public void setWight(String wight) {
        this.wight = wight;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setWeixinCode(String weixinCode) {
        this.weixinCode = weixinCode;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public void setExpectDetailBean(PeopleExpectBean.ExpectDetailBean expectDetailBean) {
        this.expectDetailBean = expectDetailBean;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list also show up in the draft.
     */
    public void setMeetingAddress(List<UserPerfectLebleBean> meetingAddress) {
        this.meetingAddress = meetingAddress;
    }

    public void setSatisfiedLocation(List<UserPerfectLebleBean> satisfiedLocation) {
        this.satisfiedLocation = satisfiedLocation;
    }
}
