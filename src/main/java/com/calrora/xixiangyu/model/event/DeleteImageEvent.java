/*
 * Immutable message carrying the id of a photo to delete, set once in the constructor.
 */
package com.calrora.xixiangyu.model.event;

import java.io.Serializable;

public class DeleteImageEvent implements Serializable {

    private String photoId;

    public DeleteImageEvent(String photoId) {
        this.photoId = photoId;
    }

    public String getPhotoId() {
        return photoId;
    }
}
