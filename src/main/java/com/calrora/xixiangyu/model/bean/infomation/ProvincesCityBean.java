/*
 * Combines a String array of hot entries with a list of ProvincesBean objects; the array is stored
 * as given and wrapped on read.
 */
package com.calrora.xixiangyu.model.bean.infomation;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class ProvincesCityBean implements Serializable {

    private String[] hot;
    private List<ProvincesBean> list;

    /**
     * Fixed-size view over the array; a null hot array throws NullPointerException.
     */
    public List<String> getHot() {
        return Arrays.asList(hot);
    }

    public List<ProvincesBean> getList() {
        return list;
    }

    public void setHot(String[] hot) {
        this.hot = hot;
    }

    public void setList(List<ProvincesBean> list) {
        this.list = list;
    }
}
