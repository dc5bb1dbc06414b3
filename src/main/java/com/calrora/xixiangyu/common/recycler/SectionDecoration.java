/*
 * Item decoration that leaves a 36dp band above each cell in a group's first row and paints the
 * group title there on a #F5F6F8 strip. Groups come only from comparing getGroupTitle of
 * neighbouring positions, so a group's items must be adjacent in the adapter. getItemOffsets makes
 * room for every cell of that row, while onDraw paints one header per group, from its first item,
 * across the list's padded width.
 */
package com.calrora.xixiangyu.common.recycler;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Group headers over a grid of columns columns. Items of a group share getGroupTitle; the header
 * sits above the first row of each group and spans the list's width.
 */
public abstract class SectionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Positions at or past this count get neither an offset nor a header, and their titles are
     * never asked for.
     */
    private final int itemCount;
    private final int columns;
    private final int headerHeight;
    private final int textStart;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param itemCount number of items the titles are asked for, from 0 to itemCount - 1
     * @param columns   columns of the grid
     */
    public SectionDecoration(int itemCount, int columns) {
        this.itemCount = itemCount;
        this.columns = columns;
        Resources res = Resources.getSystem();
        // The system display metrics give the sizes without needing a context.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, res.getDisplayMetrics());
        textStart = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, res.getDisplayMetrics());
        backgroundPaint.setColor(Color.parseColor("#F5F6F8"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, res.getDisplayMetrics()));
    }

    public abstract String getGroupTitle(int position);

    private boolean isGroupStart(int position) {
        // A group starts where the title differs from the one before; TextUtils.equals counts two
        // nulls as equal.
        return position == 0 || !TextUtils.equals(getGroupTitle(position), getGroupTitle(position - 1));
    }

    /**
     * True when position lies in the first row of its group.
     */
    private boolean isInFirstRow(int position) {
        // Walks back at most columns - 1 positions looking for a group start. E.g. with 3 columns
        // and a group starting at 4, position 5 checks 5 and 4 and returns true, while position 7
        // checks 7, 6 and 5 and returns false.
        for (int i = position; i > position - columns && i >= 0; i--) {
            if (isGroupStart(i)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position >= itemCount) {
            return;
        }
        outRect.top = isInFirstRow(position) ? headerHeight : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= itemCount || !isGroupStart(position)) {
                continue;
            }
            int bottom = child.getTop();
            int top = bottom - headerHeight;
            c.drawRect(left, top, right, bottom, backgroundPaint);
            // Font top is negative and bottom positive, so this baseline centres the glyph box in
            // the band: its middle lands at top + headerHeight / 2.
            float baseline = top + (headerHeight - metrics.bottom - metrics.top) / 2f;
            c.drawText(getGroupTitle(position), left + textStart, baseline, textPaint);
        }
    }
}
