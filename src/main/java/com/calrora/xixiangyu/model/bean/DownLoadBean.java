package com.calrora.xixiangyu.model.bean;

import java.io.Serializable;

/**
 * One resource package to download: its type ("indent", "load_data" or "gift") and its url.
 * Serializable, because a list of these travels in an Intent extra.
 */
public class DownLoadBean implements Serializable {

    private String type;
    private String url;

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
