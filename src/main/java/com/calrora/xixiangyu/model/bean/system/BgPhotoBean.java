/*
 * Holds a version number and a list of url strings, and turns that list into BackgroundBean rows.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BgPhotoBean implements Serializable {
    private int version;
    private List<String> url;

    /**
     * Builds a fresh list on each call, one BackgroundBean per entry in order; entries [a, b] give
     * two rows whose primary keys are a and b, and an empty list gives an empty result.
     */
    public List<BackgroundBean> getList() {
        List<BackgroundBean> backgroundBeans = new ArrayList<>(url.size());
        for (String sUrl : url) {
            backgroundBeans.add(new BackgroundBean(sUrl));
        }
        return backgroundBeans;
    }

    public List<String> getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
