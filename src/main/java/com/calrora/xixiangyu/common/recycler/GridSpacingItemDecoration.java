/*
 * Adds equal gaps between grid items by setting each item's offsets from its column, so every
 * column keeps the same width. The column is the position modulo spanCount. includeEdge decides
 * whether the outer edges also get spacing.
 */
package com.calrora.xixiangyu.common.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private boolean includeEdge;
    private int spanCount;  //列数
    private int spacing;  //间隔

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // spanCount must be positive. The column is taken from the position alone, which assumes
        // every item takes one span in row order.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: the left/right offsets are 30/10, 20/20 and
            // 10/30, so each inner gap is 10+20=30. Without the edge they are 0/20, 10/10 and
            // 20/0. Integer division rounds the offsets when spacing is not a multiple of
            // spanCount.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            if (position >=spanCount ) {
                outRect.top = spacing; // item top
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

    }



}
