/*
 * Stores one row per user in the Room table auth_info, keyed by user id, with two long values in
 * the columns video_time and photo_time; toString prints all three fields.
 */
package com.calrora.xixiangyu.model.bean.system;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "auth_info")
public class AuthBean implements Serializable {


    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "user_id")
    private String userId;
    /**
     * Both longs default to 0 on a fresh instance, and Room stores them under the short column
     * names rather than the field names.
     */
    @ColumnInfo(name = "video_time")
    private  long visitVideoTime;
    @ColumnInfo(name = "photo_time")
    private  long visitPhotoTime;

    @NonNull
    public String getUserId() {
        return userId;
    }

    public long getVisitPhotoTime() {
        return visitPhotoTime;
    }

    public long getVisitVideoTime() {
        return visitVideoTime;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public void setVisitPhotoTime(long visitPhotoTime) {
        this.visitPhotoTime = visitPhotoTime;
    }

    public void setVisitVideoTime(long visitVideoTime) {
        this.visitVideoTime = visitVideoTime;
    }

    @Override
    public String toString() {
        return "AuthBean{" +
                "userId='" + userId + '\'' +
                ", visitVideoTime=" + visitVideoTime +
                ", visitPhotoTime=" + visitPhotoTime +
                '}';
    }
}
