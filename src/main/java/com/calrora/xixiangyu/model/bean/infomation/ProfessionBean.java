package com.calrora.xixiangyu.model.bean.infomation;

import java.io.Serializable;

/**
 * One profession category from the local data package: its name, its professions and a local
 * selection flag. Parsed by CommonUtils, so name and list have setters.
 */
public class ProfessionBean implements Serializable {

    private String name;
    private String[] list;
    private boolean isSelect;

    public String getName() {
        return name;
    }

    public String[] getList() {
        return list;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setList(String[] list) {
        this.list = list;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
