package com.calrora.xixiangyu.model.bean.infomation;

import java.io.Serializable;

/**
 * The advanced filter chosen for the home list. Age and height hold a range text such as
 * "18-25", userLabel the label codes joined by '|'. Empty or null means no condition.
 * Serializable, because it travels between the home page and the filter screen in extras.
 */
public class FilterResultBean implements Serializable {

    private String locality;
    private String age;
    private String height;
    private String userLabel;

    public String getLocality() {
        return locality;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }
}
