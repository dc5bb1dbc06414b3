/*
 * Clips an image view's drawing to a rounded rectangle. The constructor settles the corner radius
 * in pixels, and every onDraw rebuilds a path at the view's current size and clips the canvas to
 * it before the normal image drawing runs.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.calrora.xixiangyu.R;

/**
 * ImageView clipped to a rectangle with rounded corners. The radius comes from the
 * CornerImageView styleable (index 0, cornerImageRadius) and is 5dp when not given.
 */
public class CornerImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public CornerImageView(Context context) {
        this(context, null);
    }

    public CornerImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CornerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default radius in pixels, for example 15px at density 3; a value from the layout
        // overrides it.
        radius = 5 * context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CornerImageView);
            radius = a.getDimension(0, radius);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero or less skips the clip, so the image draws with square corners.
        if (radius > 0) {
            // The rect and path are reused fields, reset on each draw so the clip follows size
            // changes without allocating in onDraw.
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
