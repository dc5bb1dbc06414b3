/*
 * Holds eleven string values, one per feature key, for a single role in the VIP power view. Seven
 * fields use Gson's @SerializedName to read snake_case JSON keys into camelCase fields. indent,
 * livewall, message and voice carry no annotation, so Gson uses the field name itself as the key.
 * Every value here is a String, unlike the boolean and int fields of VipPowerYUserBean and
 * VipPowerZUserBean, which split several of these keys into _diamond and _num_day variants.
 */
package com.calrora.xixiangyu.model.bean.system;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipPowerVUserBean implements Serializable {

    /**
     * Renaming an annotated Java field is harmless while its annotation stays, but changing an
     * annotation string changes which JSON key fills the field.
     */
    @SerializedName("advanced_search")
    private String advancedSearch;
    @SerializedName("cmt_livewall")
    private String cmtLivewall;
    @SerializedName("contact_way")
    private String contactWay;
    /**
     * With no annotation, renaming indent also changes the JSON key Gson reads for it; the same
     * holds for livewall, message and voice.
     */
    private String indent;
    @SerializedName("join_indent")
    private String joinIndent;
    private String livewall;
    @SerializedName("look_photo")
    private String lookPhoto;
    @SerializedName("look_user_info")
    private String lookUserInfo;
    @SerializedName("look_video")
    private String lookVideo;
    private String message;
    private String voice;

    public String getAdvancedSearch() {
        return advancedSearch;
    }

    public String getCmtLivewall() {
        return cmtLivewall;
    }

    public String getContactWay() {
        return contactWay;
    }

    public String getIndent() {
        return indent;
    }

    public String getJoinIndent() {
        return joinIndent;
    }

    public String getLivewall() {
        return livewall;
    }

    public String getLookPhoto() {
        return lookPhoto;
    }

    public String getLookUserInfo() {
        return lookUserInfo;
    }

    public String getLookVideo() {
        return lookVideo;
    }

    public String getMessage() {
        return message;
    }

    public String getVoice() {
        return voice;
    }

    public void setAdvancedSearch(String advancedSearch) {
        this.advancedSearch = advancedSearch;
    }

    public void setCmtLivewall(String cmtLivewall) {
        this.cmtLivewall = cmtLivewall;
    }

    public void setContactWay(String contactWay) {
        this.contactWay = contactWay;
    }

    public void setIndent(String indent) {
        this.indent = indent;
    }

    public void setJoinIndent(String joinIndent) {
        this.joinIndent = joinIndent;
    }

    public void setLivewall(String livewall) {
        this.livewall = livewall;
    }

    public void setLookPhoto(String lookPhoto) {
        this.lookPhoto = lookPhoto;
    }

    public void setLookUserInfo(String lookUserInfo) {
        this.lookUserInfo = lookUserInfo;
    }

    public void setLookVideo(String lookVideo) {
        this.lookVideo = lookVideo;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
