/*
 * Holds two boolean flags, texts and images, each read through an is-prefixed getter; both stay
 * false unless set.
 */
package com.calrora.xixiangyu.model.bean.system;

import java.io.Serializable;

public class CheckBean implements Serializable {
    private boolean texts;
    private boolean images;

    public boolean isImages() {
        return images;
    }

    public boolean isTexts() {
        return texts;
    }

    public void setImages(boolean images) {
        this.images = images;
    }

    public void setTexts(boolean texts) {
        this.texts = texts;
    }
}
