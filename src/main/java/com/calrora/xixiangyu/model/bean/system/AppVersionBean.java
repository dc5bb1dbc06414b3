/*
 * Carries an app version record as plain data: an integer version and force value, a url, an
 * update time kept as text and a list of content strings, with no parsing or comparison done here.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;
import java.util.List;

public class AppVersionBean implements Serializable {

    private int version;
    /**
     * Kept as a raw int; nothing here maps it to a flag, so callers choose which values count.
     */
    private int force;
    private String url;
    private String updateTime;
    private List<String> content;

    public List<String> getContent() {
        return content;
    }

    public int getForce() {
        return force;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public void setContent(List<String> content) {
        this.content = content;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
