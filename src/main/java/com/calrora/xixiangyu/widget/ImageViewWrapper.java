/*
 * Draws an image and, when the count given to setNumber is above one, paints a badge in the
 * bottom-right corner: a translucent strip, a bitmap decoded from a resource at construction, and
 * the count as centred text. Each setter updates a field or paint and calls invalidate, so the
 * next onDraw uses the new value. Detaching from the window clears the drawable.
 */
package com.calrora.xixiangyu.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.calrora.xixiangyu.R;
import com.calrora.xixiangyu.util.DisplayUtils;

public class ImageViewWrapper extends AppCompatImageView {

    private int number = 0;

    /**
     * Alpha byte 0x88 makes the default mask a semi-transparent black.
     */
    private int maskColor = 0x88000000;

    /**
     * Stays null until setNumber runs, but onDraw reads it only when number > 1, which only
     * setNumber can cause.
     */
    private String numberText;

    private float textSize = DisplayUtils.dpToPx(12);

    private int textColor = Color.WHITE;

    private Paint maskPaint = new Paint();

    private Bitmap badgeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pics_count);

    private TextPaint textPaint = new TextPaint();

    /**
     * With CENTER alignment, the x passed to drawText is the middle of the text, not its left
     * edge.
     */
    private void init() {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
    }

    public ImageViewWrapper(Context context) {
        this(context, null);
    }

    public ImageViewWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setImageDrawable(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw item count
        if (number > 1) {
            maskPaint.setColor(maskColor);
            // The strip is 36dp wide and 16dp tall, flush with the bottom-right corner.
            canvas.drawRect(
                canvas.getWidth() - DisplayUtils.dpToPx(36), canvas.getHeight() - DisplayUtils.dpToPx(16),
                canvas.getWidth(), canvas.getHeight(),
                maskPaint
            );
            maskPaint.reset();

            // Top is height - (16dp + bitmapHeight) / 2, which centres the bitmap in the strip:
            // with 16dp = 48px and a 24px bitmap, top = height - 36, so the bitmap spans height-36
            // to height-12 inside the strip from height-48 to height.
            canvas.drawBitmap(
                badgeBitmap,
                canvas.getWidth() - DisplayUtils.dpToPx(28),
                canvas.getHeight() - (DisplayUtils.dpToPx(16) + badgeBitmap.getHeight()) / 2,
                maskPaint
            );

            // The text is centred 10dp from the right edge, with its baseline 4dp above the
            // bottom.
            canvas.drawText(
                numberText,
                canvas.getWidth() - DisplayUtils.dpToPx(10),
                canvas.getHeight() - DisplayUtils.dpToPx(4),
                textPaint
            );
        }
    }

    /**
     * Replaces the badge bitmap decoded at construction.
     */
    public void setBitmap(Bitmap bitmap) {
        this.badgeBitmap = bitmap;
        invalidate();
    }

    public void setMaskColor(int color) {
        this.maskColor = color;
        invalidate();
    }

    public void setNumber(int number) {
        this.number = number;
        // Zero or negative counts give an empty string, though onDraw shows text only above one.
        this.numberText = number > 0 ? String.valueOf(number) : "";
        invalidate();
    }

    public void setTextColor(int color) {
        this.textColor = color;
        textPaint.setColor(color);
        invalidate();
    }

    /**
     * The size is in pixels, not dp.
     */
    public void setTextSize(float sizepx) {
        this.textSize = sizepx;
        textPaint.setTextSize(sizepx);
        invalidate();
    }
}
