/*
 * Mutable message with three boolean flags and a list of URLs, filled through setters after
 * construction.
 */
package com.calrora.xixiangyu.model.event;

import java.io.Serializable;
import java.util.List;

public class SystemEvent implements Serializable {

    /**
     * These fields are package-private and start as false and null, so an event with no setters
     * called reports no action and no URLs.
     */
    boolean isSave;
    boolean isPost;
    boolean isDownLoad;
    List<String> url;

    public List<String> getUrl() {
        return url;
    }

    public boolean isDownLoad() {
        return isDownLoad;
    }

    public boolean isPost() {
        return isPost;
    }

    public boolean isSave() {
        return isSave;
    }

    public void setDownLoad(boolean downLoad) {
        isDownLoad = downLoad;
    }

    public void setPost(boolean post) {
        isPost = post;
    }

    public void setSave(boolean save) {
        isSave = save;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
