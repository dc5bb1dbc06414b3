/*
 * Lays out image thumbnails in a grid sized from its width and loads each one with Glide, cropped
 * and rounded. setUrlList copies the urls, flags a layout and requests one. onMeasure picks the
 * cell size and height from the url count, and the next onLayout posts a TrendPictureRefreshTask.
 * refreshImages removes all children, then creates, positions and adds one ImageView per url, each
 * with a click stream that reports its position, its url and the whole list. A null or empty list
 * hides the view.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.jakewharton.rxbinding3.view.RxView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TrendPictureView extends ViewGroup {

    private static final float DEFAULT_SPACING = 4f;

    private OnImageClickListener listener;

    private boolean video;

    protected Context mContext;

    /**
     * Gap between cells in pixels, 4 dp by default; setSpacing replaces it.
     */
    private int spacing = DisplayUtils.dpToPx(DEFAULT_SPACING);

    /**
     * True until the first onLayout after construction or after each setUrlList.
     */
    private boolean needsLayout = true;
    /**
     * An owned copy of the urls; setUrlList replaces its contents and does not keep the caller's
     * list.
     */
    private ArrayList<String> urlList = new ArrayList<>();

    /**
     * Side of one square cell in pixels. It is recomputed in each onMeasure and read by
     * layoutImage, so images must be placed after a measure that used the current list.
     */
    int itemSize;

//    是否开启隐私保护
    private boolean privacy;
    /**
     * Field initializers run before the constructor body, so this drawable already exists when the
     * constructor casts it and sets its 4 dp radius.
     */
    Drawable placeholder = RoundedBitmapDrawableFactory.create(getResources(),
            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_cover));

    public interface OnImageClickListener {
        void onImageClick(int position, String url, ArrayList<String> urlList);
    }

    public TrendPictureView(Context context) {
        this(context, null);
    }

    public TrendPictureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RoundedBitmapDrawable roundedBitmapDrawable = (RoundedBitmapDrawable) placeholder;
        roundedBitmapDrawable.setCornerRadius(DisplayUtils.dpToPx(4f));
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // urlList is always empty here, so a new view starts GONE until setUrlList gives it urls.
        if (sizeOf(urlList) == 0) {
            setVisibility(GONE);
        }
    }

    /**
     * Rebuilds all children; a count of 0 hides the view and adds nothing.
     */
    final void refreshImages() {
        removeAllViews();
        int count = sizeOf(urlList);
        if (count <= 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        for (int i = 0; i < count; i++) {
            // layoutImage positions each new view, starts its image load and adds it.
            layoutImage(createImageView(i, urlList.get(i)), i, urlList.get(i));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // The first layout pass, and the first after each setUrlList, schedules a refresh, so
        // images are built once the view has its size for the current urls.
        if (needsLayout) {
            postLayoutImages();
            needsLayout = false;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec's size is used whatever its mode; the height is computed here and
        // heightMeasureSpec is ignored.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int height;
        // Counts 0, 1 and 3 use a three-column cell and a two-row height. For example, with a
        // content width of 330, spacing 12 and no padding, itemSize = (330 - 24) / 3 = 102 and
        // height = 102 * 2 + 12 = 216.
        if (urlList.size() < 4 && urlList.size() != 2) {
            itemSize = (contentWidth - spacing * 2) / 3;
            height = getPaddingTop() + (itemSize * 2 + spacing) + getPaddingBottom();
        } else if (urlList.size() == 2 || urlList.size() == 4) {
            itemSize = (contentWidth - spacing) / 2;
            height = getPaddingTop() + (itemSize * (urlList.size() / 2) + spacing * (urlList.size() / 2 - 1)) + getPaddingBottom();
        } else {

            // Five or more urls use three columns and ceil(count / 3) rows; for example, 7 urls
            // give j = 2 + 1 = 3, so height = 3 * itemSize + 2 * spacing.
            itemSize = (contentWidth - spacing * 2) / 3;

            int j = urlList.size() / 3;

            if (urlList.size() % 3 > 0) {
                j = j + 1;
            }

            height = getPaddingTop() + (itemSize * j + spacing * (j - 1)) + getPaddingBottom();
        }

        setMeasuredDimension(width, height);

    }

    private void layoutImage(ImageView view, int i, String url) {

        int l;
        int t;
        int r;
        int b;
//      1或3张：第一张占两行两列，其余排在右侧
        if (urlList.size() < 4 && urlList.size() != 2) {
            if (i == 0) {
                l = getPaddingStart();
                t = getPaddingTop();
                // With itemSize 102 and spacing 12, the first cell is 216 px square, which matches
                // the two-row height that onMeasure gives.
                r = l + itemSize * 2 + spacing;
                b = t + itemSize * 2 + spacing;
            } else if (i == 1) {
                // Index 1 starts at x = 204 + 24 = 228, flush with the third column.
                l = getPaddingStart() + itemSize * 2 + spacing * 2;
                t = getPaddingTop();
                r = l + itemSize;
                b = t + itemSize;
            } else {
                // Only index 2 reaches this branch, because this case holds at most 3 urls; it
                // sits at y = 102 + 12 = 114, below index 1.
                l = getPaddingStart() + itemSize * 2 + spacing * 2;
                t = getPaddingTop() + itemSize + spacing;
                r = l + itemSize;
                b = t + itemSize;
            }
        } else if (urlList.size() == 2 || urlList.size() == 4){
            // Two per row, row-major; for example, index 3 is row 1, column 1.
            final int row = i / 2;
            final int column = i % 2;
            l = getPaddingStart() + (itemSize * column) + (spacing * column);
            t = getPaddingTop() + (itemSize * row) + (spacing * row);
            r = l + itemSize;
            b = t + itemSize;
        } else {
            // Three per row, row-major; for example, index 4 is row 1, column 1.
            final int row = i / 3;
            final int column = i % 3;
            l = getPaddingStart() + (itemSize * column) + (spacing * column);
            t = getPaddingTop() + (itemSize * row) + (spacing * row);
            r = l + itemSize;
            b = t + itemSize;
        }

        // Bounds are set here because onLayout never positions children itself.
        view.layout(l, t, r, b);

        // Transformations run in the listed order: both branches crop then round.
        if (video) {
            // Video urls load as given, use the rounded mipmap drawable on error, and go into a
            // TrendPictureTarget that holds this view, the ImageView and the url.
            Glide
                    .with(mContext)
                    .load(url)
                    .transforms(new CenterCrop(),
                            new RoundedCornersTransformation(DisplayUtils.dpToPx(4), 0))
                    .error(placeholder)
                    .into(new TrendPictureTarget(this, view, url));
        } else {
            // Image urls are passed through ImageUrls.getOssUrl with the "!600X600" argument and
            // fall back to default_placeholder on error.
            Glide
                    .with(mContext)
                    .load(ImageUrls.getOssUrl(url, "!600X600"))
                    .transforms(new CenterCrop(),
                            new RoundedCornersTransformation(DisplayUtils.dpToPx(4), 0))
                    .error(R.drawable.default_placeholder)
                    .into(view);
        }


        // Children are appended in index order; refreshImages has already removed the previous
        // ones.
        addView(view);


    }

    private ImageView createImageView(int position, final String url) {
        ImageView imageView = new ImageView(mContext);

        // position and url are fixed when the view is created. The listener is read at click time,
        // and clicks with no listener set are filtered out.
        RxView.clicks(imageView)
                .filter(o -> listener != null)
                .subscribe(o -> listener.onImageClick(position, url, urlList));

        return imageView;
    }

    private void postLayoutImages() {
        // Posting defers the refresh to the view's message queue, so it runs after the current
        // layout pass returns.
        post(new TrendPictureRefreshTask(this));
    }


    public void setNineGridViewInterface(OnImageClickListener listener) {
        this.listener = listener;
    }

    public void setPrivacy(boolean privacy) {
      this.privacy = privacy;
    }

    public void setSpacing(float dp) {
        // The new spacing is used from the next measure and layout onward.
        spacing = DisplayUtils.dpToPx(dp);
    }

    public void setUrlList(List<String> urlList) {
        // A null or empty list hides the view and returns early, so the previous urls and children
        // stay in place.
        if (sizeOf(urlList) == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.urlList.clear();
        this.urlList.addAll(urlList);
        // The new count may change itemSize, so the view is measured again and its next layout
        // pass schedules the refresh.
        needsLayout = true;
        // The new count can change itemSize, so the view is measured again before the refresh is
        // scheduled.
        requestLayout();

    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    /**
     * Treats null the same as an empty list and returns 0.
     */
    private int sizeOf(List<String> urlList) {
        if (urlList == null || urlList.isEmpty()) {
            return 0;
        }
        return urlList.size();
    }
}
