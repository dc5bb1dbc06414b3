/*
 * Lays out image URLs in a grid of three columns of square cells with fixed spacing. setUrlList
 * copies the URLs, and the first onLayout, or a later setUrlList, posts a NineGridRefreshTask to
 * the view's queue. renderImages rebuilds the grid: it removes all children, sets visibility,
 * computes the row count, writes the height into the layout params, then creates, positions and
 * adds one ImageView per URL. Cell size comes from the width found in onMeasure, and the measured
 * height comes from rowCount.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 九宫格
 */
public class NineGridView extends ViewGroup {

    private static final float DEFAULT_SPACING = 4f;

    public interface OnImageClickListener {
        void onImageClick(int position, String url, ArrayList<String> list);
    }

    /**
     * Set by computeRowCount during renderImages; it is zero until then, so an earlier measure
     * gives a height of padding only.
     */
    private int rowCount;
    private int columnCount = 3;

    protected Context context;

    private int contentWidth;
    private int cellSize;
    private int spacing = DisplayUtils.dpToPx(4.0F);
    /**
     * True until the first onLayout; after that, setUrlList posts the refresh itself.
     */
    private boolean needsLoad = true;

    /**
     * The view's own list, handed to click listeners; setUrlList replaces its contents in place.
     */
    private ArrayList<String> urls = new ArrayList<>();
    private OnImageClickListener listener;
    private boolean privacy;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initContext(context);
    }

    private void initContext(Context context) {
        this.context = context;
        // urls is still the empty field list here, so a new view always starts hidden.
        if (countValid(urls) == 0) {
            setVisibility(GONE);
        }
    }

    private int countValid(List<String> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return list.size();
    }

    private void updateHeight() {
        // Unlike onMeasure, this height leaves out vertical padding; getLayoutParams must be
        // non-null, so the view has to be added to a parent first.
        int finalHeight = cellSize * rowCount + spacing * Math.max(0, rowCount - 1);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = finalHeight;
        setLayoutParams(layoutParams);
    }

    private void computeRowCount(int imageCount) {
        // Ceiling division: 7 images give 7 / 3 = 2, plus 1 for the remainder, so 3 rows.
        rowCount = imageCount / columnCount;
        if (imageCount % columnCount > 0) {
            rowCount++;
        }
        columnCount = 3;
    }

    private void layoutImage(ImageView imageView, int position, String url) {
        // Same value as cellSize from onMeasure, recomputed from contentWidth.
        int singleSize = (contentWidth - (columnCount - 1) * spacing) / columnCount;
        int[] xy = getCellPosition(position);
        // Offsets start at the content's top-left corner, inside the padding. Position 4 gives
        // row 1, column 1, so left = paddingLeft + spacing + singleSize and top = paddingTop + spacing + singleSize.
        int l = getPaddingLeft() + (spacing + singleSize) * xy[1];
        int t = getPaddingTop() + (spacing + singleSize) * xy[0];
        int r = l + singleSize;
        int b = t + singleSize;
        // Children are positioned here, before addView, and onLayout never lays them out again.
        imageView.layout(l, t, r, b);

        // Glide applies transforms in the order given. Both branches crop and then round.
        if (privacy) {
            Glide.with(context).load(ImageUrls.getOssUrl(url, "!600X600"))
                    .transforms(new CenterCrop(), new RoundedCornersTransformation(DisplayUtils.dpToPx(4.0F), 0))
                    .error(R.mipmap.ic_mood_image_error)
                    .into(imageView);
        } else {
            Glide.with(context).load(ImageUrls.getOssUrl(url, "!600X600"))
                    .transforms(new CenterCrop(), new RoundedCornersTransformation(DisplayUtils.dpToPx(4.0F), 0))
                    .error(R.mipmap.ic_mood_image_error)
                    .into(imageView);
        }

        addView(imageView);
    }


    /**
     * Maps a position to {row, column} by scanning the grid; a position outside rowCount x
     * columnCount leaves {0, 0}.
     */
    private int[] getCellPosition(int position) {
        int[] xy = new int[2];
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                if (i * columnCount + j == position) {
                    xy[0] = i;
                    xy[1] = j;
                }
            }
        }
        return xy;
    }

    private ImageView createImageView(final int position, final String url) {
        ImageView imageView = new ImageView(context);
        imageView.setOnClickListener(view -> {
            if (listener != null) {
                // The list passed is the view's field itself, not a copy.
                listener.onImageClick(position, url, urls);
            }
        });
        return imageView;
    }

    private void scheduleLoad() {
        this.post(new NineGridRefreshTask(this));
    }

    /**
     * Rebuilds from whatever urls holds now; before any measure pass contentWidth is 0, so every
     * cell would be zero-sized.
     */
    final void renderImages() {
        removeAllViews();

        int validCount = countValid(urls);
        if (validCount > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

        computeRowCount(validCount);
        updateHeight();

        for (int i = 0; i < validCount; i++) {
            ImageView imageView = createImageView(i, urls.get(i));
            layoutImage(imageView, i, urls.get(i));
        }
    }

    @Override
    protected void onLayout(boolean l, int l1, int t, int r, int b) {
        // The first layout pass only schedules the rebuild, which runs later from the message
        // queue.
        if (needsLoad) {
            scheduleLoad();
            needsLoad = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        contentWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        // Example: content 330 with spacing 12 gives (330 - 24) / 3 = 102 per cell.
        this.cellSize = (this.contentWidth - (columnCount - 1) * spacing) / columnCount;
        int height = getPaddingTop() + cellSize * rowCount + spacing * Math.max(0, rowCount - 1) + getPaddingBottom();
        setMeasuredDimension(viewWidth, height);
    }

    public void setNineGridViewInterface(OnImageClickListener listener) {
        this.listener = listener;
    }

    public void setPrivacy(boolean privacy) {
        this.privacy = privacy;
    }

    /**
     * Converts dp to pixels; nothing is re-measured here, so the next measure or rebuild picks it
     * up.
     */
    public void setSpacing(float spacing) {
        this.spacing = DisplayUtils.dpToPx(spacing);
    }

    public void setUrlList(List<String> urls) {
        // An empty list only hides the view; the previous URLs and children are kept and no
        // rebuild is scheduled.
        if (countValid(urls) == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            this.urls.clear();
            this.urls.addAll(urls);
            // Before the first layout, onLayout schedules the rebuild, so only one refresh is
            // posted.
            if (!needsLoad) {
                scheduleLoad();
            }
        }
    }
}
