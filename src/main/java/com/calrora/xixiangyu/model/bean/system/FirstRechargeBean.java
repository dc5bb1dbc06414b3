/*
 * Holds a link, two image strings, a boolean status and a type string, with plain accessors and no
 * logic.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

public class FirstRechargeBean implements Serializable {

    private String href;
    /**
     * Under Gson's default policy these underscore names are the JSON keys themselves, and the
     * accessors keep them, as in getImg_max.
     */
    private String img_max;
    private String img_min;
    private boolean status;
    private String type;

    public String getHref() {
        return href;
    }

    public String getImg_max() {
        return img_max;
    }

    public String getImg_min() {
        return img_min;
    }

    public String getType() {
        return type;
    }

    public boolean isStatus() {
        return status;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setImg_max(String img_max) {
        this.img_max = img_max;
    }

    public void setImg_min(String img_min) {
        this.img_min = img_min;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
