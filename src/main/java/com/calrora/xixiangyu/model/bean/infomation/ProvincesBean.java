/*
 * Holds a province name, a selection flag and a String array of entries that the getter exposes as
 * a List.
 */
package com.calrora.xixiangyu.model.bean.infomation;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ProvincesBean implements Serializable {

    private String name;
    private boolean isSelect;
    private String[] list;

    /**
     * Arrays.asList gives a fixed-size view backed by the array; add or remove throws, and a null
     * array throws NullPointerException.
     */
    public List<String> getList() {
        return Arrays.asList(list);
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getName() {
        return name;
    }

    public void setList(String[] list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
