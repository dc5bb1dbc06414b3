/*
 * Immutable message carrying a video file path, set once in the constructor.
 */
package com.calrora.xixiangyu.model.event;

import java.io.Serializable;

public class VerifyVideoEvent implements Serializable {

    private String path;

    public VerifyVideoEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
