/*
 * Shows up to four images from an ImagePickerBase adapter: the first as a full-width square, the
 * others as thumbnails in one row of three below it. setAdapter picks the images to show, reuses
 * or creates ImageViews through obtainImageView, adds or removes children to match, and requests a
 * layout. onMeasure derives the item size that onLayout then uses to place each child and load its
 * image with Glide, blurred when privacy is set. The adapter must be set before any ImageView is
 * obtained, because creation and clicks go through it.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding2.view.RxView;

import com.bumptech.glide.Glide;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 第一张图片占满宽度，其余图片以缩略图排在其下方一行
 */
public class MoodPicturesView extends ViewGroup {

    /**
     * Every ImageView created so far, indexed by position; removed children stay here and are
     * re-added when the count grows again.
     */
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Images currently shown; its size is the number of children onLayout expects to find.
     */
    private List<String> urls;
    /**
     * Thumbnail size, computed in onMeasure and read in onLayout, so placement relies on a prior
     * measure pass.
     */
    private int itemWidth;
    private int itemHeight;
    private ImagePickerBase adapter;
    private int spacing = DisplayUtils.dpToPx(4.0F);
    private boolean privacy;

    public MoodPicturesView(Context context) {
        this(context, null);
    }

    public MoodPicturesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoodPicturesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        urls = new ArrayList<>();
    }

    /**
     * Returns the cached view for index, or has the adapter create one, wires its click and
     * appends it to the cache.
     */
    private ImageView obtainImageView(final int index) {
        ImageView imageView;
        if (index < imageViews.size()) {
            imageView = imageViews.get(index);
        } else {
            imageView = adapter.createImageView(getContext());
            // The index is fixed when the view is created, but the image list is read from the
            // adapter at click time, so the full list is passed, not only the shown images.
            RxView.clicks(imageView).subscribe(view ->
                adapter.onImagesBound(getContext(), index, adapter.getImageList()));
            imageViews.add(imageView);
        }
        return imageView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (urls.isEmpty())
            return;
        for (int i = 0; i < urls.size(); i++) {
            ImageView child = (ImageView) getChildAt(i);
            int l2, t2, r2, b2;
            // The first image is a square whose side is the view's content width.
            if (i == 0) {// 第一个图片布局
                l2 = getPaddingLeft();
                t2 = getPaddingTop();
                r2 = l2 + getWidth() - getPaddingLeft() - getPaddingRight();
                b2 = t2 + getWidth() - getPaddingLeft() - getPaddingRight();
            } else {
                // Thumbnails go in column (i - 1) % 3 of a single row below the square: i = 1 is
                // column 0 and i = 3 is column 2.
                l2 = getPaddingLeft() + (i - 1) % 3 * (spacing + itemWidth);
                t2 = getPaddingTop() + getWidth() - getPaddingLeft() - getPaddingRight() + spacing;
                r2 = l2 + itemWidth;
                b2 = t2 + itemHeight;
            }
            child.layout(l2, t2, r2, b2);

            // Images are requested again on every layout pass; with privacy set, a
            // BlurTransformation is added to the request.
            if (privacy) {
                Glide.with(getContext())
                        .load(ImageUrls.getOssUrl(urls.get(i), "!600X600"))
                        .placeholder(R.mipmap.ic_mood_image_error)
                        .centerCrop()
                        .transform(new BlurTransformation(14, 3))
                        .into(child);
            } else {
                Glide.with(getContext())
                        .load(ImageUrls.getOssUrl(urls.get(i), "!600X600"))
                        .placeholder(R.mipmap.ic_mood_image_error)
                        .centerCrop()
                        .into(child);
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Left/right padding is subtracted from the width.
        int perWidth = width - getPaddingLeft() - getPaddingRight();
        int height;
        // With exactly one shown image only the square is measured and no thumbnail row is
        // reserved.
        if (urls.size() == 1) {// 如果图片只有一张
            itemWidth = perWidth;
            itemHeight = perWidth;
            height = perWidth + getPaddingTop() + getPaddingBottom();
        } else {
            // Three thumbnails share the content width minus two gaps: content 1080 with spacing
            // 12 gives (1080 - 24) / 3 = 352.
            itemWidth = (perWidth - 2 * spacing) / 3;
            itemHeight = itemWidth;
            // Square side plus one thumbnail row and its gap: 1080 + 352 + 12 = 1444, then
            // vertical padding is added.
            height = perWidth + (itemHeight + spacing) + getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(width, height);
    }

    public void setAdapter(@NonNull ImagePickerBase adapter) {
        this.adapter = adapter;
        List<String> imageList = adapter.getImageList();
        // A null or empty list hides the view and keeps the previous children and urls.
        if (imageList == null || imageList.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // Fewer than four images show only the first one; four or more show the first four, one
        // square and three thumbnails.
        List<String> displayList = imageList.size() < 4? imageList.subList(0, 1): imageList.subList(0, 4);

        int newCount;
        int oldCount;

        newCount = displayList.size();
        if (null == urls) {
            for (int i = 0; i < newCount; i++) {
                ImageView imageView = obtainImageView(i);
                if (imageView == null) {
                    return;
                }
                addView(imageView);
            }

        } else {
            oldCount = urls.size();
            if (oldCount > newCount) {
                // Extra children are trimmed from the end; their views stay cached in imageViews
                // for reuse.
                removeViews(newCount, oldCount - newCount);

            } else if (oldCount < newCount) {
                for (int i = oldCount; i < newCount; i++) {
                    ImageView imageView = obtainImageView(i);
                    if (imageView == null) {
                        return;
                    }
                    addView(imageView, generateDefaultLayoutParams());
                }
            }
        }

        // When the first child is an ImageViewWrapper it shows the total image count, not just the
        // shown ones.
        if (adapter.getImageList().size() > 0) {
            View view = getChildAt(0);
            if (view instanceof ImageViewWrapper) {
                ((ImageViewWrapper) view).setNumber(adapter.getImageList().size());
            }
        }
        // Stored last so that oldCount above still reflects the children currently attached.
        this.urls = displayList;
        requestLayout();
    }

    public void setPrivacy(boolean privacy) {
        // Read only during layout and no layout is requested here, so the change applies on the
        // next pass.
        this.privacy = privacy;
    }

}
