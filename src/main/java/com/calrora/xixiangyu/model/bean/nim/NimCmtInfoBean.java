package com.calrora.xixiangyu.model.bean.nim;

import java.io.Serializable;

/**
 * The comment carried by a comment notification. Only its text is read.
 */
public class NimCmtInfoBean implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
