package com.calrora.library.gift.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The gift package from the system data: its version, the url of the resource zip and the gift
 * list. A new instance has version 0 and a null url and list.
 */
public class Gift implements Serializable {

    private int version;
    private String url;
    private List<GiftBean> list;

    public int getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public List<GiftBean> getList() {
        return list;
    }
}
