/*
 * Holds a car's brand id, id, name and average price, and formats the price as it is read out.
 */
package com.calrora.xixiangyu.model.bean.system;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class CarInfoBean implements Serializable {
    private int brandId;
    private String id;
    private String name;
    private String priceAvg;

    public int getBrandId() {
        return brandId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns 0 unchanged and appends one 0 to every other value, so a stored 12.5 reads back as
     * 12.50 and 3 as 30; only the exact string 0 is spared.
     */
    public String getPriceAvg() {
        return "0".equals(priceAvg) ? priceAvg : priceAvg+"0";
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceAvg(String priceAvg) {
        this.priceAvg = priceAvg;
    }
}
