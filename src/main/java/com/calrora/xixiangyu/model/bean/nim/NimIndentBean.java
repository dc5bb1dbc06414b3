package com.calrora.xixiangyu.model.bean.nim;

import java.io.Serializable;

/**
 * The indent carried by an indent notification: its id, which opens the detail page, its title
 * and its content.
 */
public class NimIndentBean implements Serializable {

    private String id;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
