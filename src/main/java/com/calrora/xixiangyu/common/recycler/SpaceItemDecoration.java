/*
 * Gives each cell left and right insets based on its column, so every column gives up the same
 * total width and neighbouring insets add up to horizontalSpace. Rows are spaced with top and
 * bottom insets. The Builder fixes the values, and getItemOffsets reads them on each layout pass.
 */
package com.calrora.xixiangyu.common.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps, in pixels, between the cells of a grid (a linear list counts as one column). With
 * includeEdge the same gaps also run along the outer edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final boolean includeEdge;

    private SpaceItemDecoration(Builder builder) {
        this.horizontalSpace = builder.horizontalSpace;
        this.verticalSpace = builder.verticalSpace;
        this.includeEdge = builder.includeEdge;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The column is picked from the adapter position, not the child index, so a recycled view
        // gets the offsets for the item it now shows.
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets from this
        // call.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Any layout manager other than GridLayoutManager counts as one column, so column is then
        // always 0.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // Every cell is taken as one span wide.
        int column = position % spanCount;
        if (includeEdge) {
            // With horizontalSpace 30 and 3 spans, the columns get left/right insets of 30/10,
            // 20/20 and 10/30. Each column gives up 40 px, and each inner gap is 10+20 = 30.
            // Integer division can make neighbours differ by a pixel when horizontalSpace is not a
            // multiple of spanCount.
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount;
            outRect.right = (column + 1) * horizontalSpace / spanCount;
            // Only the first row gets a top inset, while every row gets a bottom one, and that
            // bottom inset also spaces the rows apart.
            outRect.top = position < spanCount ? verticalSpace : 0;
            outRect.bottom = verticalSpace;
        } else {
            // With horizontalSpace 30 and 3 spans, the columns get left/right insets of 0/20,
            // 10/10 and 20/0, so the outer edges are flush and each inner gap is 20+10 = 30.
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
            // Rows after the first are pushed down by verticalSpace, and bottom stays 0, so
            // nothing is added below the last row.
            outRect.top = position >= spanCount ? verticalSpace : 0;
        }
    }

    /**
     * Values start at 0 and false, so a builder with nothing set yields a decoration that adds no
     * space.
     */
    public static class Builder {
        private int horizontalSpace;
        private int verticalSpace;
        private boolean includeEdge;

        /**
         * Gap between columns, in pixels.
         */
        public Builder horizontalSpace(int px) {
            horizontalSpace = px;
            return this;
        }

        /**
         * setHorizontalSpace and columnSpacing both go through horizontalSpace, so whichever of
         * the three is called last wins.
         */
        public Builder setHorizontalSpace(int px) {
            return horizontalSpace(px);
        }

        public Builder columnSpacing(int px) {
            return horizontalSpace(px);
        }

        /**
         * Gap between rows, in pixels.
         */
        public Builder verticalSpace(int px) {
            verticalSpace = px;
            return this;
        }

        /**
         * setVerticalSpace and rowSpacing both go through verticalSpace, so the last call of the
         * three wins.
         */
        public Builder setVerticalSpace(int px) {
            return verticalSpace(px);
        }

        public Builder rowSpacing(int px) {
            return verticalSpace(px);
        }

        public Builder includeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public Builder setIncludeEdge(boolean includeEdge) {
            return includeEdge(includeEdge);
        }

        /**
         * The decoration copies the builder's values, so later calls on the builder do not change
         * a decoration already built.
         */
        public SpaceItemDecoration build() {
            return new SpaceItemDecoration(this);
        }
    }
}
