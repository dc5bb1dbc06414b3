/*
 * Carries one photo-wall post: its ids, author nickname, location, title, type, status and
 * creation time, all kept as strings. Gson SerializedName annotations bind the snake_case JSON
 * keys to the camelCase fields. Apart from getters and setters, its one piece of logic is
 * getRealSizeImages, which turns the single photoWall string into a list of entries.
 */
package com.calrora.xixiangyu.model.bean.nim;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Flowable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NimLiveWallInfoBean implements Serializable {
    private String createtime;
    /**
     * Each SerializedName makes Gson read and write the key given, so renaming the Java field
     * keeps the JSON form, while editing the annotation value changes which key binds.
     */
    @SerializedName("disable_cmt")
    private String disableCmt;
    private String id;
    @SerializedName("im_id")
    private String imId;
    @SerializedName("indent_id")
    private String indentId;
    private String location;
    private String nickname;
    /**
     * photoWall keeps all entries in one string; getPhotoWall returns it unsplit, and
     * getRealSizeImages is where it is broken apart.
     */
    @SerializedName("photo_wall")
    private String photoWall;
    private String status;
    private String title;
    @SerializedName("topic_id")
    private String topicId;
    private String type;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("video_id")
    private String videoId;

    public String getCreatetime() {
        return createtime;
    }

    public String getDisableCmt() {
        return disableCmt;
    }

    public String getId() {
        return id;
    }

    public String getImId() {
        return imId;
    }

    public String getIndentId() {
        return indentId;
    }

    public String getLocation() {
        return location;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhotoWall() {
        return photoWall;
    }

    /**
     * Builds a new list on every call from photoWall, a single string holding several entries
     * separated by "|". For example "a.jpg|b.jpg" gives two strings. A null or
     * empty photoWall is skipped, so no split is tried. Changing the returned list does not change photoWall.
     */
    public List<String> getRealSizeImages() {
        List<String> images = new ArrayList<>();
        // Flowable.just does not accept null, so a null photoWall is swapped for an empty string
        // here and then dropped by the filter. No scheduler is used, so subscribe runs the whole
        // chain on the calling thread and the list is filled before the return.
        Flowable.just(photoWall == null ? "" : photoWall)
        .filter(s -> !TextUtils.isEmpty(s))
        .flatMap(s -> Flowable.fromArray(s.split("\\|")))
        .subscribe(images::add);
        return images;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getTopicId() {
        return topicId;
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

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDisableCmt(String disableCmt) {
        this.disableCmt = disableCmt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setIndentId(String indentId) {
        this.indentId = indentId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhotoWall(String photoWall) {
        this.photoWall = photoWall;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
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
}
