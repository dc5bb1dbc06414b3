package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

/**
 * One banner: image url, the link opened on tap and the title of that page. Serializable, because
 * a MoodBean row can hold one.
 */
public class BannarBean implements Serializable {

    private String img;
    private String link;
    private String title;

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
