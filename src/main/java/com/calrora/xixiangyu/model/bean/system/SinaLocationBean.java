package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

/**
 * The region the server derives from the client's IP: province and city names, stored in
 * LocationStore in that order.
 */
public class SinaLocationBean implements Serializable {

    private String province;
    private String city;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
