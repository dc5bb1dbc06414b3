package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

/**
 * One option of a home filter group: its value, its text and whether it is on (def). Parsed with
 * the group by CommonUtils, so each key has a setter.
 */
public class FilterItemBean implements Serializable {

    private String value;
    private String text;
    private boolean def;

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }

    public boolean isDef() {
        return def;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setDef(boolean def) {
        this.def = def;
    }
}
