/*
 * Wraps a list of ListBean together with an int version.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;
import java.util.List;

public class VipListBean implements Serializable {

    private List<ListBean> list;
    /**
     * An unset version stays at Java's default of 0, which can't be told apart from an explicit
     * zero.
     */
    private int version;

    public List<ListBean> getList() {
        return list;
    }

    public int getVersion() {
        return version;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
