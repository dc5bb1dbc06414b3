/*
 * Base for image-picker views: holds a context and a list of image URLs, builds center-cropped
 * ImageViewWrapper instances for subclasses, and offers onImagesBound as an empty hook they may
 * override.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

public class ImagePickerBase {
    private List<String> imageList;

    protected Context context;

    public ImagePickerBase(Context context, List<String> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    /**
     * 设置统一样式和配置
     *
     * @param context 上下文
     * @return 新的IV
     */
    protected ImageView createImageView(Context context) {
        ImageView imageView = new ImageViewWrapper(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    protected void onImagesBound(Context context, int totalCount, List<String> imageList) {
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up here.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
