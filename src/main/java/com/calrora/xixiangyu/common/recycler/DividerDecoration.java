package com.calrora.xixiangyu.common.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gap after every row of a linear list, drawn with a drawable or left blank. Sizes are given in
 * dp. The default is a 0.5dp #EDEDED line.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final float density;
    private final int orientation;
    private Drawable drawable = new ColorDrawable(Color.parseColor("#EDEDED"));
    private int size;
    private int margin;

    /**
     * @param orientation RecyclerView.VERTICAL puts the gap under each row, HORIZONTAL to its right.
     */
    public DividerDecoration(Context context, int orientation) {
        this.density = context.getResources().getDisplayMetrics().density;
        this.orientation = orientation;
        this.size = dp(0.5f);
    }

    /**
     * Thickness of the drawn line in dp.
     */
    public DividerDecoration setDividerHeight(float dp) {
        size = dp(dp);
        return this;
    }

    public DividerDecoration setHeight(float dp) {
        return setDividerHeight(dp);
    }

    public DividerDecoration setDividerDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public DividerDecoration setDrawable(Drawable drawable) {
        return setDividerDrawable(drawable);
    }

    /**
     * Blank space of the given dp between rows; nothing is drawn in it.
     */
    public DividerDecoration setSpacing(int dp) {
        size = dp(dp);
        drawable = null;
        return this;
    }

    public DividerDecoration setDividerSize(int dp) {
        return setSpacing(dp);
    }

    /**
     * Inset in dp of the line from both ends of the row.
     */
    public DividerDecoration setMargin(int dp) {
        margin = dp(dp);
        return this;
    }

    private int dp(float dp) {
        // Zero stays zero; any other size is at least one pixel, so 0.5dp on a low density screen still shows.
        if (dp == 0) {
            return 0;
        }
        return Math.max(1, Math.round(dp * density));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                drawable.setBounds(parent.getPaddingLeft() + margin, top,
                        parent.getWidth() - parent.getPaddingRight() - margin, top + size);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                drawable.setBounds(left, parent.getPaddingTop() + margin,
                        left + size, parent.getHeight() - parent.getPaddingBottom() - margin);
            }
            drawable.draw(c);
        }
    }
}
