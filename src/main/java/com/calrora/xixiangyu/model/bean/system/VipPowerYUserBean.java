/*
 * Holds one role's VIP power settings as sixteen primitive fields: seven booleans read through isX
 * getters and nine ints read through getX getters. VipPowerYBean uses it for the user and
 * user_girl roles. VipPowerZUserBean has the same sixteen field names with different types for
 * several of them; for example, indent and look_photo are int here and boolean there, while
 * message_diamond and voice_diamond are int in both.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

public class VipPowerYUserBean implements Serializable {

    /**
     * Field names keep their snake_case spelling with no annotation, so under a name-based mapper
     * such as Gson each name is also the key it reads; renaming a field changes that key.
     */
    private boolean advanced_search;
    private boolean cmt_livewall;
    private int contact_way_diamond;
    /**
     * All four *_num_day fields are boolean in this class, whereas in VipPowerZUserBean
     * contact_way_num_day, message_num_day and voice_num_day are int and only look_video_num_day
     * stays boolean.
     */
    private boolean contact_way_num_day;
    private int indent;
    private int join_indent;
    private int livewall;
    private int look_photo;
    private int look_user_info;
    private boolean look_video_diamond;
    /**
     * look_video_num_all is an int here but a boolean in VipPowerZUserBean, so the same key needs
     * a number for this role type and a true/false value for the other.
     */
    private int look_video_num_all;
    private boolean look_video_num_day;
    private int message_diamond;
    private boolean message_num_day;
    private int voice_diamond;
    private boolean voice_num_day;

    /**
     * Primitive fields never assigned keep Java's defaults, so getContact_way_diamond returns 0
     * and isAdvanced_search returns false when nothing was set, and a caller can't tell those
     * results from explicit values.
     */
    public int getContact_way_diamond() {
        return contact_way_diamond;
    }

    public int getIndent() {
        return indent;
    }

    public int getJoin_indent() {
        return join_indent;
    }

    public int getLivewall() {
        return livewall;
    }

    public int getLook_photo() {
        return look_photo;
    }

    public int getLook_user_info() {
        return look_user_info;
    }

    public int getLook_video_num_all() {
        return look_video_num_all;
    }

    public int getMessage_diamond() {
        return message_diamond;
    }

    public int getVoice_diamond() {
        return voice_diamond;
    }

    public boolean isAdvanced_search() {
        return advanced_search;
    }

    public boolean isCmt_livewall() {
        return cmt_livewall;
    }

    public boolean isContact_way_num_day() {
        return contact_way_num_day;
    }

    public boolean isLook_video_diamond() {
        return look_video_diamond;
    }

    public boolean isLook_video_num_day() {
        return look_video_num_day;
    }

    public boolean isMessage_num_day() {
        return message_num_day;
    }

    public boolean isVoice_num_day() {
        return voice_num_day;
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

    public void setContact_way_num_day(boolean contact_way_num_day) {
        this.contact_way_num_day = contact_way_num_day;
    }

    public void setIndent(int indent) {
        this.indent = indent;
    }

    public void setJoin_indent(int join_indent) {
        this.join_indent = join_indent;
    }

    public void setLivewall(int livewall) {
        this.livewall = livewall;
    }

    public void setLook_photo(int look_photo) {
        this.look_photo = look_photo;
    }

    public void setLook_user_info(int look_user_info) {
        this.look_user_info = look_user_info;
    }

    public void setLook_video_diamond(boolean look_video_diamond) {
        this.look_video_diamond = look_video_diamond;
    }

    public void setLook_video_num_all(int look_video_num_all) {
        this.look_video_num_all = look_video_num_all;
    }

    public void setLook_video_num_day(boolean look_video_num_day) {
        this.look_video_num_day = look_video_num_day;
    }

    public void setMessage_diamond(int message_diamond) {
        this.message_diamond = message_diamond;
    }

    public void setMessage_num_day(boolean message_num_day) {
        this.message_num_day = message_num_day;
    }

    public void setVoice_diamond(int voice_diamond) {
        this.voice_diamond = voice_diamond;
    }

    public void setVoice_num_day(boolean voice_num_day) {
        this.voice_num_day = voice_num_day;
    }
}
