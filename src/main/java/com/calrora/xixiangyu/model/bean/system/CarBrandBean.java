/*
 * Holds one brand record: an id and a name read from the JSON keys id and name, plus a default
 * price as text and an int type, with toString printing all four.
 */
package com.calrora.xixiangyu.model.bean.system;

import androidx.room.ColumnInfo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CarBrandBean implements Serializable {

    @ColumnInfo(name = "price")
    private String defaultPrice;
    @SerializedName("name")
    private String brandName;
    /**
     * Read from the JSON key id as an int, so a missing key leaves 0.
     */
    @SerializedName("id")
    private int brandId;
    @ColumnInfo(name = "type")
    private int type;

    public int getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getDefaultPrice() {
        return defaultPrice;
    }

    public int getType() {
        return type;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setDefaultPrice(String defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "CarBrandBean{" +
                "brandId=" + brandId +
                ", brandName='" + brandName + '\'' +
                ", defaultPrice='" + defaultPrice + '\'' +
                ", type=" + type +
                '}';
    }
}
