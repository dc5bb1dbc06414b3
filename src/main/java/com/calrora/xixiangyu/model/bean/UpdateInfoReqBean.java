/*
 * Collects editable profile fields as plain Strings, with one getter and one setter for each. No
 * field carries @SerializedName, so under Gson's default naming each JSON key equals the field
 * name, for example head_img or partner_views. Nothing here checks formats or ranges. Birthday,
 * height and weight are kept exactly as the caller sets them, so any parsing or validation has to
 * happen before a setter is called.
 */
package com.calrora.xixiangyu.model.bean;

import java.io.Serializable;

public class UpdateInfoReqBean implements Serializable {
    /**
     * Every field starts null. If a default Gson instance serializes this object, null fields are
     * left out of the output, so only the values that were set are sent.
     */
    private String head_img;
    private String nickname;
    private String birthday;
    private String height;
    private String weight;
    private String profession;
    private String per_address;
    private String introduce;
    private String label;
    /**
     * The two skill fields are single Strings, so a caller holding several skills has to join them
     * before calling the setter.
     */
    private String have_skills;
    private String learn_skills;
    private String partner_views;
    private String contact_way;

    public String getBirthday() {
        return birthday;
    }

    public String getContact_way() {
        return contact_way;
    }

    public String getHave_skills() {
        return have_skills;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getHeight() {
        return height;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLabel() {
        return label;
    }

    public String getLearn_skills() {
        return learn_skills;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPartner_views() {
        return partner_views;
    }

    public String getPer_address() {
        return per_address;
    }

    public String getProfession() {
        return profession;
    }

    public String getWeight() {
        return weight;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setContact_way(String contact_way) {
        this.contact_way = contact_way;
    }

    public void setHave_skills(String have_skills) {
        this.have_skills = have_skills;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLearn_skills(String learn_skills) {
        this.learn_skills = learn_skills;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPartner_views(String partner_views) {
        this.partner_views = partner_views;
    }

    public void setPer_address(String per_address) {
        this.per_address = per_address;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
