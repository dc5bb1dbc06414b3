/*
 * Holds one city name and a selection flag; the accessors read and write the two fields directly,
 * with no checks.
 */
package com.calrora.xixiangyu.model.bean.infomation;

import java.io.Serializable;

public class HotCityBean implements Serializable {

    String city;
    boolean isSelect;

    public String getCity() {
        return city;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
