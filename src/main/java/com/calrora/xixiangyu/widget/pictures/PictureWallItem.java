/*
 * One row of the picture wall: a list of up to three albums and an int type reported through
 * MultiItemEntity. The constructor stores its argument, the row index from PicturesWallView, as
 * the type.
 */
package com.calrora.xixiangyu.widget.pictures;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.calrora.xixiangyu.model.bean.photo.AlbumBean;

import java.util.List;

public class PictureWallItem implements MultiItemEntity {
    public static int TYPE_LAYOUT_1 = 1;
    public static int TYPE_LAYOUT_2 = 2;
    public static int TYPE_LAYOUT_3 = 3;
    private List<AlbumBean> albums;

    private int type;

    public List<AlbumBean> getAlbums() {
        return albums;
    }

    public void setAlbums(List<AlbumBean> albums) {
        this.albums = albums;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The stored type is the row index (0, 1, 2, …), not one of the TYPE_LAYOUT constants.
     */
    public PictureWallItem(int position) {
        this.type = position;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
