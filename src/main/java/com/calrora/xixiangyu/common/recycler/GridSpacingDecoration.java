package com.calrora.xixiangyu.common.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid lines of one colour between the cells of a grid with spanCount columns; the outer edges
 * get no line. Every cell is taken as one span wide.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int lineWidth;
    private final int spanCount;
    private final Paint paint = new Paint();

    /**
     * @param lineWidth width of each line in pixels
     * @param color     line colour
     */
    public GridSpacingDecoration(Context context, int lineWidth, int color, int spanCount) {
        this.lineWidth = lineWidth;
        this.spanCount = spanCount;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        outRect.left = column * lineWidth / spanCount;
        outRect.right = lineWidth - (column + 1) * lineWidth / spanCount;
        outRect.top = position >= spanCount ? lineWidth : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // Each cell paints the line above it and the one to its right.
            if (position >= spanCount) {
                c.drawRect(child.getLeft(), child.getTop() - lineWidth, child.getRight() + lineWidth, child.getTop(), paint);
            }
            if (position % spanCount < spanCount - 1) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + lineWidth, child.getBottom(), paint);
            }
        }
    }
}
