/*
 * Wraps a single url string that has a getter and no setter.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

public class UrlBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

}
