/* Stand-in for the city picker's CityInfoBean (com.lljjcoder.style.citylist): only the members this app calls. */
package com.lljjcoder.style.citylist.bean;

import java.io.Serializable;
import java.util.List;

/** One city of the city list, passed between screens as a Serializable. */
public class CityInfoBean implements Serializable {

    private String name;
    /** The comma-separated names from the country down, e.g. "country,province,city". */
    private String mergerShortName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMergerShortName() {
        return mergerShortName;
    }

    public void setMergerShortName(String mergerShortName) {
        this.mergerShortName = mergerShortName;
    }

    /** The first city in the list with exactly this name, or null when none has it. */
    public static CityInfoBean findCity(List<CityInfoBean> list, String cityName) {
        if (list == null || cityName == null) {
            return null;
        }
        for (CityInfoBean city : list) {
            if (cityName.equals(city.getName())) {
                return city;
            }
        }
        return null;
    }
}
