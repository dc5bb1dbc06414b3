/*
 * Holds one role's VIP power settings as sixteen primitive fields: ten booleans read through isX
 * getters and six ints read through getX getters. VipPowerYBean uses it for the girl and vip
 * roles. The field names match VipPowerYUserBean exactly, but indent, join_indent, livewall,
 * look_photo, look_user_info and look_video_num_all are boolean here and int there.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

public class VipPowerZUserBean implements Serializable {

    /**
     * With no annotations, each snake_case field name is the key a name-based mapper such as Gson
     * reads, so a rename changes the key.
     */
    private boolean advanced_search;
    private boolean cmt_livewall;
    private int contact_way_diamond;
    /**
     * Every *_num_day field except look_video_num_day is an int here, while all four are boolean
     * in VipPowerYUserBean, so the getter names differ between the two classes, such as
     * getContact_way_num_day here against isContact_way_num_day there.
     */
    private int contact_way_num_day;
    private boolean indent;
    private boolean join_indent;
    private boolean livewall;
    private boolean look_photo;
    private boolean look_user_info;
    private boolean look_video_diamond;
    private boolean look_video_num_all;
    private boolean look_video_num_day;
    /**
     * Seven fields share their type with VipPowerYUserBean: contact_way_diamond, message_diamond
     * and voice_diamond as int, and advanced_search, cmt_livewall, look_video_diamond and
     * look_video_num_day as boolean; the other nine differ.
     */
    private int message_diamond;
    private int message_num_day;
    private int voice_diamond;
    private int voice_num_day;

    /**
     * An unset int reads as 0 and an unset boolean as false, so getContact_way_diamond returns 0
     * both for a stored 0 and for a value never assigned.
     */
    public int getContact_way_diamond() {
        return contact_way_diamond;
    }

    public int getContact_way_num_day() {
        return contact_way_num_day;
    }

    public int getMessage_diamond() {
        return message_diamond;
    }

    public int getMessage_num_day() {
        return message_num_day;
    }

    public int getVoice_diamond() {
        return voice_diamond;
    }

    public int getVoice_num_day() {
        return voice_num_day;
    }

    public boolean isAdvanced_search() {
        return advanced_search;
    }

    public boolean isCmt_livewall() {
        return cmt_livewall;
    }

    public boolean isIndent() {
        return indent;
    }

    public boolean isJoin_indent() {
        return join_indent;
    }

    public boolean isLivewall() {
        return livewall;
    }

    public boolean isLook_photo() {
        return look_photo;
    }

    public boolean isLook_user_info() {
        return look_user_info;
    }

    public boolean isLook_video_diamond() {
        return look_video_diamond;
    }

    public boolean isLook_video_num_all() {
        return look_video_num_all;
    }

    public boolean isLook_video_num_day() {
        return look_video_num_day;
    }

    public void setAdvanced_search(boolean advanced_search) {
        this.advanced_search = advanced_search;
    }

    public void setCmt_livewall(boolean cmt_livewall) {
        this.cmt_livewall = cmt_livewall;
    }

    public void setContact_way_diamond(int contact_way_diamond) {
        this.contact_way_diamond = contact_way_diamond;
    }

    public void setContact_way_num_day(int contact_way_num_day) {
        this.contact_way_num_day = contact_way_num_day;
    }

    public void setIndent(boolean indent) {
        this.indent = indent;
    }

    public void setJoin_indent(boolean join_indent) {
        this.join_indent = join_indent;
    }

    public void setLivewall(boolean livewall) {
        this.livewall = livewall;
    }

    public void setLook_photo(boolean look_photo) {
        this.look_photo = look_photo;
    }

    public void setLook_user_info(boolean look_user_info) {
        this.look_user_info = look_user_info;
    }

    public void setLook_video_diamond(boolean look_video_diamond) {
        this.look_video_diamond = look_video_diamond;
    }

    public void setLook_video_num_all(boolean look_video_num_all) {
        this.look_video_num_all = look_video_num_all;
    }

    public void setLook_video_num_day(boolean look_video_num_day) {
        this.look_video_num_day = look_video_num_day;
    }

    public void setMessage_diamond(int message_diamond) {
        this.message_diamond = message_diamond;
    }

    public void setMessage_num_day(int message_num_day) {
        this.message_num_day = message_num_day;
    }

    public void setVoice_diamond(int voice_diamond) {
        this.voice_diamond = voice_diamond;
    }

    public void setVoice_num_day(int voice_num_day) {
        this.voice_num_day = voice_num_day;
    }

}
