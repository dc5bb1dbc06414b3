/*
 * Describes one filter group: a key, a required flag and its list of FilterItemBean options.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;
import java.util.List;

public class HomeFilterBean implements Serializable {

    private String key;
    /**
     * Defaults to false when absent, while list stays null until set, so getList can return null.
     */
    private boolean required;
    private List<FilterItemBean> list;

    public String getKey() {
        return key;
    }

    public List<FilterItemBean> getList() {
        return list;
    }

    public boolean isRequired() {
        return required;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setList(List<FilterItemBean> list) {
        this.list = list;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }
}
