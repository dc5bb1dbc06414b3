/*
 * Describes one album entry as a URL and a privacy flag. Both are fixed by the constructor,
 * because the class has no setters.
 */
package com.calrora.xixiangyu.model.bean.user;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class UserAlbumBean implements Serializable {

    private boolean privacy;

    private String url;

    /**
     * url may be null, which isAdd treats the same as an empty string.
     */
    public UserAlbumBean(@Nullable String url, boolean privacy) {
        this.url = url;
        this.privacy = privacy;
    }

    public String getUrl() {
        return url;
    }

    // An entry without a URL stands for the "add photo" slot
    public boolean isAdd() {
        return TextUtils.isEmpty(url);
    }

    public boolean isPrivacy() {
        return privacy;
    }
}
