/*
 * Holds one background image path as the sole column and primary key of the Room table
 * backgrounds.
 */
package com.calrora.xixiangyu.model.bean.system;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "backgrounds")
public class BackgroundBean implements Serializable {

    /**
     * This is the only constructor, so Room builds rows through it, matching the parameter name
     * url to the field.
     */
    public BackgroundBean(@NonNull String url) {
        this.url = url;
    }

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "image_path")
    private String url;

    @NonNull
    public String getUrl() {
        return url;
    }

    public void setUrl(@NonNull String url) {
        this.url = url;
    }
}
