/*
 * Holds one car listing read from JSON keys with a car_ prefix plus is_privary and status, and
 * splits its image field into separate image strings.
 */
package com.calrora.xixiangyu.model.bean.system;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarListBean implements Serializable {

    @SerializedName("car_icon")
    private String icon;
    @SerializedName("car_id")
    private String id;
    @SerializedName("car_img")
    private String image;
    @SerializedName("car_name")
    private String name;
    @SerializedName("is_privary")
    private String privary;
    private String status;

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Splits on a literal pipe, escaped because split takes a regex in which | means alternation;
     * a|b gives two entries, a|b| also gives two because split drops trailing empty strings, and a
     * null or empty field gives a zero-length array rather than null.
     */
    public String[] getImages() {
        if (!TextUtils.isEmpty(image)) {
            return image.split("\\|");
        }
        return new String[0];
    }

    public String getName() {
        return name;
    }

    public String getPrivary() {
        return privary;
    }

    public String getStatus() {
        return status;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrivary(String privary) {
        this.privary = privary;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
