package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

/**
 * A located position, read by Gson from the map SDK's location JSON, whose keys are province,
 * city, address, lat and lon. Unset coordinates read as 0.
 */
public class LocationBean implements Serializable {

    private String province;
    private String city;
    private String address;
    private double lat;
    private double lon;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
