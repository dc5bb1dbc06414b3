package com.calrora.library.roundtextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.calrora.library.R;

/**
 * Gives a view a rounded background with a fill colour and an optional stroke. The layout sets the
 * start values through the RoundView styleable, read by index: 0 roundBackgroundColor,
 * 1 roundCornerRadius, 2 roundStrokeColor, 3 roundStrokeWidth. The setters change the background
 * at once.
 */
public class RoundViewDelegate {

    private final GradientDrawable background = new GradientDrawable();
    private int strokeWidth;
    private int strokeColor;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        int backgroundColor = 0;
        int cornerRadius = 0;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
            backgroundColor = a.getColor(0, 0);
            cornerRadius = a.getDimensionPixelSize(1, 0);
            strokeColor = a.getColor(2, 0);
            strokeWidth = a.getDimensionPixelSize(3, 0);
            a.recycle();
        }
        background.setColor(backgroundColor);
        background.setCornerRadius(cornerRadius);
        background.setStroke(strokeWidth, strokeColor);
        view.setBackground(background);
    }

    public void setBackgroundColor(int color) {
        background.setColor(color);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        background.setStroke(strokeWidth, strokeColor);
    }

    /**
     * @param radius corner radius in pixels
     */
    public void setCornerRadius(int radius) {
        background.setCornerRadius(radius);
    }
}
