package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

/**
 * One indent type: its numeric id, which also names its icon file, and its title. Parsed with
 * IndentBean by CommonUtils, so each key has a setter.
 */
public class IndentTypeBean implements Serializable {

    private int typeId;
    private String title;

    public int getTypeId() {
        return typeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
