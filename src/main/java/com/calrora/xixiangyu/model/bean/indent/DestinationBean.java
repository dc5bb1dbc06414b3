package com.calrora.xixiangyu.model.bean.indent;

import java.io.Serializable;
import java.util.List;

/**
 * A group of travel destinations: the group name and its place names. Read by Gson from the
 * destination assets, or built by hand for the nearby group.
 */
public class DestinationBean implements Serializable {

    private String name;
    private List<String> list;

    public String getName() {
        return name;
    }

    public List<String> getList() {
        return list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
