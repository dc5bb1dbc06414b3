/*
 * Holds a url string and a list of IndentTypeBean entries with plain accessors; the list stays
 * null until set.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;
import java.util.List;

public class IndentBean  implements Serializable {

    private String url;
    private List<IndentTypeBean> list;

    public List<IndentTypeBean> getList() {
        return list;
    }

    public String getUrl() {
        return url;
    }

    public void setList(List<IndentTypeBean> list) {
        this.list = list;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
