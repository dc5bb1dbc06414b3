/*
 * ViewGroup that places a list of image URLs in a hand-computed grid and loads each one with
 * Glide. setUrlList copies the URLs and requests a layout. onMeasure derives cellSize and height
 * from the count, and the next onLayout posts a MoodPictureRefreshTask once. refreshImages
 * rebuilds one ImageView per URL; layoutImage positions each view with explicit bounds, starts its
 * load, and adds it. One or three images use a large first tile with small side tiles, two or four
 * use two columns, and five or more use three columns. The video and privacy flags change how
 * images load, and clicks go to the OnItemClickListener with the position, URL and full list.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;
import com.calrora.xixiangyu.util.ImageUrls;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import jp.wasabeef.glide.transformations.BlurTransformation;

public class MoodPictureView extends ViewGroup {

    private static final float DEFAULT_SPACING_DP = 4;
    /**
     * Stored in pixels; setSpacing converts from dp.
     */
    private int spacing = DisplayUtils.dpToPx(DEFAULT_SPACING_DP);

    /**
     * setUrlList copies into this list; the same list object is passed to the click listener.
     */
    private ArrayList<String> urls = new ArrayList<>();

    protected Context context;

    private OnItemClickListener listener;
    private boolean video;
    private boolean privacy;

    public MoodPictureView(Context context) {
        this(context, null);
    }

    public MoodPictureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoodPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This rounded drawable is used only as the error image for video thumbnails.
        RoundedBitmapDrawable bg = (RoundedBitmapDrawable) RoundedBitmapDrawableFactory.create(
            getResources(),
            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_cover)
        );
        bg.setCornerRadius(DisplayUtils.dpToPx(4));
        placeholder = bg;

        initContext(context);
    }

    Drawable placeholder;
    /**
     * Set in onMeasure and read in layoutImage, so a measure pass must happen before images are
     * laid out.
     */
    int cellSize;


    private void initContext(Context context) {
        this.context = context;
        // At construction urls is empty, so the view starts GONE.
        if (countUrls(urls) == 0) {
            setVisibility(GONE);
        }
    }

    private void scheduleLayout() {
        // Defers the rebuild to a later message on the UI thread instead of running it inside
        // onLayout.
        post(new MoodPictureRefreshTask(this));
    }

    final void refreshImages() {
        removeAllViews();
        int imageCount = countUrls(urls);
        if (imageCount > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

        // Each child gets its bounds here; onLayout never repositions children, so these bounds
        // are what is drawn.
        for (int i = 0; i < imageCount; i++) {
            ImageView iv = createImageView(i, urls.get(i));
            layoutImage(iv, i, urls.get(i));
        }
    }

    private void layoutImage(ImageView iv, int position, String mUrl) {
        final int left, right, top, bottom;

        // Covers counts 0, 1 and 3. With cellSize 100, spacing 10 and no padding, three images
        // land at (0,0)-(210,210), (220,0)-(320,100) and (220,110)-(320,210); a single image fills
        // only the large tile.
        if (urls.size() < 4 && urls.size() != 2) {
            if (position == 0) {
                left = getPaddingStart();
                top = getPaddingTop();
                right = left + cellSize * 2 + spacing;
                bottom = top + cellSize * 2 + spacing;
            } else {
                if (position == 1) {
                    left = getPaddingStart() + cellSize * 2 + spacing * 2;
                    top = getPaddingTop();
                } else {
                    left = getPaddingStart() + cellSize * 2 + spacing * 2;
                    top = getPaddingTop() + cellSize + spacing;
                }
                right = left + cellSize;
                bottom = top + cellSize;
            }
        } else if (urls.size() == 2 || urls.size() == 4) {
            // Two columns: with cellSize 100 and spacing 10, position 3 is column 1, row 1, at
            // left 110 and top 110.
            left = getPaddingStart() + (position % 2) * cellSize + (position % 2) * spacing;
            top = getPaddingTop() + (position / 2) * cellSize + (position / 2) * spacing;

            right = left + cellSize;
            bottom = top + cellSize;
        } else {
            // Three columns for five or more images, with no upper limit on rows: position 4 is
            // column 1, row 1, and position 6 starts row 2.
            left = getPaddingStart() + (position % 3) * cellSize + (position % 3) * spacing;
            top = getPaddingTop() + (position / 3) * cellSize + (position / 3) * spacing;

            right = left + cellSize;
            bottom = top + cellSize;
        }

        iv.layout(left, top, right, bottom);

        // Video thumbnails load the raw url and fall back to the placeholder on error. Other
        // images load the "!600X600" OSS variant. Every branch crops and then rounds; privacy
        // adds one extra transform before cropping.
        if (video) {
            Glide.with(context)
                .load(mUrl)
                .transforms(new CenterCrop(), new RoundedCornersTransformation(DisplayUtils.dpToPx(4), 0))
                .error(placeholder)
                .into(new MoodPictureTarget(this, iv, mUrl));
        } else if (privacy) {
            Glide.with(context)
                .load(ImageUrls.getOssUrl(mUrl, "!600X600"))
                .transforms(new BlurTransformation(16, 4), new CenterCrop(), new RoundedCornersTransformation(DisplayUtils.dpToPx(4), 0))
                .error(R.mipmap.ic_mood_image_error)
                .into(iv);
        } else {
            Glide.with(context)
                .load(ImageUrls.getOssUrl(mUrl, "!600X600"))
                .transforms(new CenterCrop(), new RoundedCornersTransformation(DisplayUtils.dpToPx(4), 0))
                .error(R.mipmap.ic_mood_image_error)
                .into(iv);
        }

        // Adding the view requests another layout, which does not rebuild the grid because
        // needsLayout is already false.
        addView(iv);
    }

    private ImageView createImageView(final int position, final String url) {
        ImageView iv = new ImageView(context);

        iv.setOnClickListener(v -> {
            // Captures position and url per view and checks the listener at click time, so the
            // listener can be set after the grid is built.
            if (listener != null) listener.onItemClick(position, url, urls);
        });

        return iv;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The first layout pass, and the first after each setUrlList, schedules one rebuild.
        if (needsLayout) {
            scheduleLayout();
            // Cleared after posting, so layouts triggered by the rebuild's addView calls do not
            // post again.
            needsLayout = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The dimension set by super is replaced below; children are never measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height;
        int innerWidth = width - getPaddingLeft() - getPaddingRight();

        if (urls.size() < 4 && urls.size() != 2) {
            // Counts 0, 1 and 3: width 340 with 10px padding on each side and spacing 10 gives
            // innerWidth 320, cellSize (320-20)/3 = 100, and height 2*100 + 10 + 20 = 230.
            cellSize = (innerWidth - spacing * 2) / 3;
            height = cellSize * 2 + spacing + getPaddingTop() + getPaddingBottom();
        } else if (urls.size() == 2 || urls.size() == 4) {
            cellSize = (innerWidth - spacing) / 2;
            // Four images with innerWidth 320 and spacing 10 give cellSize 155 and two rows; two
            // images give one row with no spacing term.
            height = cellSize * (urls.size() / 2) + spacing * (urls.size() / 2 - 1) + getPaddingTop() + getPaddingBottom();
        } else {
            cellSize = (innerWidth - spacing * 2) / 3;

            int rows = urls.size() / 3;
            // Rounds the row count up, so seven images take 2 + 1 = 3 rows.
            if (urls.size() % 3 > 0) rows++;

            height = cellSize * rows + spacing * (rows - 1) + getPaddingTop() + getPaddingBottom();
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Starts true so the first layout pass builds the grid.
     */
    private boolean needsLayout = true;


    public void setNineGridViewInterface(OnItemClickListener listener) {
        // Sets the listener that receives item clicks.
        this.listener = listener;
    }

    public void setPrivacy(boolean privacy) {
        // Read only when images load, so a change applies from the next rebuild.
        this.privacy = privacy;
    }

    public void setSpacing(float spaceDp) {
        this.spacing = DisplayUtils.dpToPx(spaceDp);
    }

    public void setUrlList(List<String> urlList) {
        // A null or empty list hides the view and returns before touching the stored URLs.
        if (countUrls(urlList) == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        this.urls.clear();
        this.urls.addAll(urlList);
        // The new count may change cellSize, so the view is measured again and its next layout
        // pass schedules the rebuild.
        needsLayout = true;
        requestLayout();
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    private int countUrls(List<String> urls) {
        // Null and empty both count as 0.
        if (urls == null || urls.isEmpty()) return 0;
        return urls.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String url, ArrayList<String> urls);
    }
}
