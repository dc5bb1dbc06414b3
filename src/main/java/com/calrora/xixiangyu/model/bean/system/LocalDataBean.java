package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

/**
 * The local data package from the system data: its version and the url of its zip. A new
 * instance has version 0, which makes the server send the current package.
 */
public class LocalDataBean implements Serializable {

    private int version;
    private String url;

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
