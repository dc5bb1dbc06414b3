/*
 * Describes one album item, an image path and possibly a video, with its owner, a gift id and
 * flags, mapped from snake_case JSON keys by Gson SerializedName annotations. The purchase flag is
 * exposed as its raw string, while the is_self flag is read only through the boolean isSelf().
 */
package com.calrora.xixiangyu.model.bean.photo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlbumBean implements Serializable {
    @SerializedName("gift_id")
    private String giftId;
    @SerializedName("img_path")
    private String imgPath;
    @SerializedName("is_buy")
    private String isBuy;
    /**
     * isSelf has a setter but no string getter, so callers see it only as the boolean from
     * isSelf().
     */
    @SerializedName("is_self")
    private String isSelf;
    @SerializedName("photo_id")
    private String photoId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("video_id")
    private String videoId;
    @SerializedName("video_path")
    private String videoPath;

    public String getGiftId() {
        return giftId;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * Null or empty gives false, and so does exactly "0"; any other text counts as true, so "1" is
     * true but so is the string "false".
     */
    public boolean isSelf() {
        if (TextUtils.isEmpty(isSelf)) {
            return false;
        } else {
            return !TextUtils.equals(isSelf, "0");
        }
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIsBuy(String isBuy) {
        this.isBuy = isBuy;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
