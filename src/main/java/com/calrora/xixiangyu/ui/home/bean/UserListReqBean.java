/*
 * Carries the criteria for a user-list query as plain state: a locality, age and height bounds
 * held as strings, a user label and three HomeFilterBean selections. Nothing here validates or
 * converts values; callers fill it with setters and read it back with getters. Because it is
 * Serializable, serializing an instance also needs every non-null HomeFilterBean it holds to be
 * serializable.
 */
package com.calrora.xixiangyu.ui.home.bean;

import com.calrora.xixiangyu.model.bean.system.HomeFilterBean;

import java.io.Serializable;

public class UserListReqBean implements Serializable {

    private String locality;
    /**
     * Range bounds are kept as raw strings, and any of them may be null. Nothing here parses them
     * or checks that begin is not after end.
     */
    private String age_begin;
    private String age_end;
    private String height_begin;
    private String height_end;
    private String userLabel;

    /**
     * These three are package-private, so code in this package can read or set them without the
     * accessors.
     */
    HomeFilterBean functionHomeFilter;
    HomeFilterBean sexHomeFilter;
    HomeFilterBean conditionHomeFilter;

    public String getAge_begin() {
        return age_begin;
    }

    public String getAge_end() {
        return age_end;
    }

    public HomeFilterBean getConditionHomeFilter() {
        return conditionHomeFilter;
    }

    public HomeFilterBean getFunctionHomeFilter() {
        return functionHomeFilter;
    }

    public String getHeight_begin() {
        return height_begin;
    }

    public String getHeight_end() {
        return height_end;
    }

    public String getLocality() {
        return locality;
    }

    public HomeFilterBean getSexHomeFilter() {
        return sexHomeFilter;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setAge_begin(String age_begin) {
        this.age_begin = age_begin;
    }

    public void setAge_end(String age_end) {
        this.age_end = age_end;
    }

    public void setConditionHomeFilter(HomeFilterBean conditionHomeFilter) {
        this.conditionHomeFilter = conditionHomeFilter;
    }

    public void setFunctionHomeFilter(HomeFilterBean functionHomeFilter) {
        this.functionHomeFilter = functionHomeFilter;
    }

    public void setHeight_begin(String height_begin) {
        this.height_begin = height_begin;
    }

    public void setHeight_end(String height_end) {
        this.height_end = height_end;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setSexHomeFilter(HomeFilterBean sexHomeFilter) {
        this.sexHomeFilter = sexHomeFilter;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }
}
