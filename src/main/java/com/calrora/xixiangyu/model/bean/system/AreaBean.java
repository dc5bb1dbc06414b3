/*
 * Pairs one province name with its list of city names, read from the JSON keys name and list, and
 * serves as an entry for the contrarywind picker view.
 */
package com.calrora.xixiangyu.model.bean.system;

import com.contrarywind.interfaces.IPickerViewData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AreaBean implements IPickerViewData, Serializable {
    @SerializedName("list")
    private List<String> cities;
    @SerializedName("name")
    private String      province;

    public List<String> getCities() {
        return cities;
    }

    /**
     * The picker shows this text for the entry, so the label is the province alone and never
     * includes the cities.
     */
    @Override
    public String getPickerViewText() {
        return province;
    }

    public String getProvince() {
        return province;
    }

    public void setCities(List<String> cities) {
        this.cities = cities;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
